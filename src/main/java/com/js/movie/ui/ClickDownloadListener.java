/*
 * Debounced click handler for a VideoDesActivity view: ButterKnife's DebouncingOnClickListener
 * ignores repeat taps that come before its debounce resets, and each accepted tap calls
 * clickDownload with the tapped view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 下载影片
 */
class ClickDownloadListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickDownloadListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickDownload(view);
    }
}

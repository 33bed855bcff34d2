/*
 * Forwards a debounced tap to VideoDesActivity.onVideoShare with the tapped view; the binding and
 * activity are fixed at construction and never replaced.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 分享影片
 */
class ClickShareListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickShareListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View participant) {
        activity.onVideoShare(participant);
    }
}

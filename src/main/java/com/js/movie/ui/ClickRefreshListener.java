/*
 * Debounced tap handler that forwards the tapped view to VideoDesActivity.clickRefresh, so rapid
 * repeat taps are filtered before they can trigger a second refresh call.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 刷新影片
 */
class ClickRefreshListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickRefreshListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickRefresh(view);
    }
}

/*
 * Hands a debounced tap, with its view, to VideoDesActivity.onVideoMenu; ButterKnife's base class
 * suppresses taps that arrive before its debounce resets after an accepted one.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 影片menu
 */
class ClickMenuListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickMenuListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View participant) {
        activity.onVideoMenu(participant);
    }
}

/*
 * Routes a debounced tap to VideoDesActivity.clickFeedback with the tapped view; taps arriving
 * before ButterKnife's debounce resets are dropped before doClick runs.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 反馈
 */
class ClickFeedbackListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickFeedbackListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickFeedback(view);
    }
}

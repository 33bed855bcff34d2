/*
 * Debounced click handler that calls VideoDesActivity.showJujiPop with the tapped view, so quick
 * repeat taps are filtered by ButterKnife's debounce before reaching the activity.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 列举集数
 */
class ClickJujiPopListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickJujiPopListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.showJujiPop(view);
    }
}

/*
 * Debounced tap handler that calls VideoDesActivity.clickInput with the tapped view; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat taps before doClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickInputListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickInputListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickInput(view);
    }
}

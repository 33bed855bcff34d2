/*
 * Debounced click handler that calls VideoDesActivity.goSubject with the tapped view;
 * ButterKnife's DebouncingOnClickListener drops fast repeat taps before doClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickSubjectListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickSubjectListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.goSubject(view);
    }
}

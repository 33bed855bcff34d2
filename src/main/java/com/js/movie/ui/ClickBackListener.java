/*
 * Debounced tap handler built from a view binding and a VideoDesActivity; each accepted click
 * passes the tapped view to the activity's goBack.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击返回按钮
 */
class ClickBackListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickBackListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.goBack(view);
    }
}

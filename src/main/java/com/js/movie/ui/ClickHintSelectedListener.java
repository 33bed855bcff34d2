/*
 * Passes each debounced tap on its view to VideoDesActivity.clickHintSelectedView; the constructor
 * only stores the view binding and the activity and registers nothing itself.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickHintSelectedListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickHintSelectedListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickHintSelectedView(view);
    }
}

/*
 * Forwards each debounced click to VideoDepotActivity.tool_bar_arrow and passes the clicked view
 * through unchanged. The view binding is stored in a field, but the click itself never reads it.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArrowClickListener extends DebouncingOnClickListener {
    final VideoDepotActivity_ViewBinding binding;
    final VideoDepotActivity activity;

    ArrowClickListener(VideoDepotActivity_ViewBinding videoDepotActivity_viewBinding, VideoDepotActivity videoDepotActivity) {
        this.binding = videoDepotActivity_viewBinding;
        this.activity = videoDepotActivity;
    }

    @Override
    public void doClick(View view) {
        activity.tool_bar_arrow(view);
    }
}

/*
 * Forwards each debounced click to VideoDepotActivity.menu_info_layout with the clicked view. The
 * view binding passed to the constructor is held as a field only.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuInfoClickListener extends DebouncingOnClickListener {
    final VideoDepotActivity_ViewBinding binding;
    final VideoDepotActivity activity;

    MenuInfoClickListener(VideoDepotActivity_ViewBinding videoDepotActivity_viewBinding, VideoDepotActivity videoDepotActivity) {
        this.binding = videoDepotActivity_viewBinding;
        this.activity = videoDepotActivity;
    }

    @Override
    public void doClick(View view) {
        activity.menu_info_layout(view);
    }
}

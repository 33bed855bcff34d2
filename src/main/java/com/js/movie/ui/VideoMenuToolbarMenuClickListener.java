/*
 * Debounced click listener for the video menu toolbar's menu button. It calls the activity's
 * tool_bar_menu with the tapped view, and taps inside the debounce window are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuToolbarMenuClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity_ViewBinding binding;
    final VideoMenuActivity activity;
    VideoMenuToolbarMenuClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.tool_bar_menu(view);
    }
}

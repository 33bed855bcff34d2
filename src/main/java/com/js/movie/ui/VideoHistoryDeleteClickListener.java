/*
 * Debounced click listener for the delete button in the history screen's operate toolbar. Each
 * accepted tap calls the activity's matching handler with the tapped view, and repeat taps inside
 * the debounce window are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHistoryDeleteClickListener extends DebouncingOnClickListener {
    final VideoHistoryActivity_ViewBinding binding;
    final VideoHistoryActivity activity;
    VideoHistoryDeleteClickListener(VideoHistoryActivity_ViewBinding binding, VideoHistoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.include_video_operate_tool_bar_btn_delete(view);
    }
}

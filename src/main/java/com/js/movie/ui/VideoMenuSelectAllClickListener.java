/*
 * Debounced click listener that sends each accepted tap on the select-all control to the video
 * menu activity's selectOrUnselectAllItems, passing the tapped view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuSelectAllClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity_ViewBinding binding;
    final VideoMenuActivity activity;
    VideoMenuSelectAllClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectOrUnselectAllItems(view);
    }
}

/*
 * Debounced click listener that forwards each accepted tap, with its view, to the video menu
 * activity's deleteAllSelectedItems. Rapid repeat taps are dropped, so one burst triggers a single
 * call.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuDeleteAllClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity_ViewBinding binding;
    final VideoMenuActivity activity;

    VideoMenuDeleteAllClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.deleteAllSelectedItems(view);
    }
}

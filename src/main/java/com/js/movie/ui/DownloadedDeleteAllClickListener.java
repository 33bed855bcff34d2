/*
 * Debounced click listener that calls the downloaded-video activity's deleteAllSelectedItems on
 * each accepted tap and ignores which view was tapped. Taps inside the debounce window never reach
 * the activity.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedDeleteAllClickListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity_ViewBinding binding;
    final DownloadedVideoActivity activity;
    DownloadedDeleteAllClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.deleteAllSelectedItems();
    }
}

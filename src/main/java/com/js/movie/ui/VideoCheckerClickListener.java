/*
 * Debounced click handler for an offline video row's checker; it calls the row holder's
 * item_downloaded_video_checker with the view. The debounce keeps a fast double tap from toggling
 * twice.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCheckerClickListener extends DebouncingOnClickListener {
    private final OfflineCacheActivity$VideoHolder_ViewBinding binding;
    private final OfflineCacheActivity.VideoHolder holder;

    VideoCheckerClickListener(OfflineCacheActivity$VideoHolder_ViewBinding target, OfflineCacheActivity.VideoHolder videoHolder) {
        this.binding = target;
        this.holder = videoHolder;
    }

    @Override
    public void doClick(View view) {
        holder.item_downloaded_video_checker(view);
    }
}

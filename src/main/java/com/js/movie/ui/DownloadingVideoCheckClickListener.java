/*
 * Debounced click listener for the check control of a downloading-video row. Each accepted tap
 * calls the holder's video_load_check with the tapped view, so the selection logic lives in the
 * holder.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingVideoCheckClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadingVideoActivity.VideoHolder holder;
    DownloadingVideoCheckClickListener(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.video_load_check(view);
    }
}

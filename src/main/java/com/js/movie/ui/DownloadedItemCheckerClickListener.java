/*
 * Debounced click listener for the checker control of a downloaded-video row. Each accepted tap
 * calls the holder's checker handler with no arguments, so the handler must read any row state
 * from the holder itself.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedItemCheckerClickListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadedVideoActivity.VideoHolder holder;
    DownloadedItemCheckerClickListener(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.item_downloaded_video_checker();
    }
}

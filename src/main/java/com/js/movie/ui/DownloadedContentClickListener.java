/*
 * Debounced click listener for the content area of a downloaded-video row. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps, and each accepted tap calls the row holder's
 * content handler with no arguments.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedContentClickListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadedVideoActivity.VideoHolder holder;
    DownloadedContentClickListener(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.item_downloaded_video_content_layout();
    }
}

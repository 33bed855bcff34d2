/*
 * Debounced click listener for the checker of a video-menu row. Each accepted tap calls the
 * holder's item_downloaded_video_checker with the tapped view, and repeat taps inside the debounce
 * window are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuCheckerClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity$VideoHolder_ViewBinding binding;
    final VideoMenuActivity.VideoHolder holder;
    VideoMenuCheckerClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding, VideoMenuActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.item_downloaded_video_checker(view);
    }
}

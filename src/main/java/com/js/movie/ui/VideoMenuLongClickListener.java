/*
 * Long-press listener for a video-menu row that returns the holder's onLongClick result. A true
 * result consumes the press and suppresses the ordinary click.
 */
package com.js.movie.ui;

import android.view.View;

class VideoMenuLongClickListener implements View.OnLongClickListener {
    final VideoMenuActivity$VideoHolder_ViewBinding binding;
    final VideoMenuActivity.VideoHolder holder;
    VideoMenuLongClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding, VideoMenuActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.holder.onLongClick();
    }
}

/*
 * Player callback for the full-screen play activity. Every override calls its PlayerCallback base
 * method first, and only onPrepared adds behaviour of its own.
 */
package com.js.movie.ui;

import com.app.movie.PlayerCallback;

class FullPlayCallbackAdapter extends PlayerCallback {
    final FullPlayActivity activity;
    FullPlayCallbackAdapter(FullPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Once the stream is prepared, orientation tracking is switched off and the view is marked
        // as playing. Both steps are skipped when the video view is null, and the orientation step
        // is also skipped when its OrientationUtils is null.
        if (this.activity.mVideoView != null) {
            if (this.activity.mVideoView.getOrientationUtils() != null) {
                this.activity.mVideoView.getOrientationUtils().setEnable(false);
            }

            this.activity.mVideoView.setPlay(true);
        }

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        super.onClickStartIcon(url, objects);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }
}

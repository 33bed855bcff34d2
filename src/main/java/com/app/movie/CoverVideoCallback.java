/*
 * Shows the load-error state on the home-page video view when playback fails, after the base
 * player callback has handled the error.
 */
package com.app.movie;

import com.yf.soybean.widget.gsyvideo.HomePagerGSYVideo;

class CoverVideoCallback extends PlayerCallback {
    final HomePagerGSYVideo video;
    final HomeVideoItem owner;

    CoverVideoCallback(HomeVideoItem owner, HomePagerGSYVideo video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        // The view reference may be null, so the error state is only shown when a view was
        // supplied.
        if (null == video) {
            return;
        }
        video.showLoadError();
    }
}

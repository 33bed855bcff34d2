/*
 * Share-popup callback for the full-screen player. A successful share closes the ad on the video
 * view of the host listener's activity, and does nothing if that view is null; a failure does
 * nothing.
 */
package com.js.movie.ui;

import com.js.movie.util.ShareHelper;

class FullPlayAdCallback implements ShareHelper.ShareResultCallback {
    final FullPlayVideoListener host;
    FullPlayAdCallback(FullPlayVideoListener listener){
        this.host=listener;
    }

    @Override
    public void onSuccess() {
        if (host.activity.mVideoView != null) {
            host.activity.mVideoView.closeAd();
        }
    }

    @Override
    public void onFailure() {

    }
}

/*
 * Player callbacks for the full-screen activity. When the video view reports completion, a share
 * popup opens with a FullPlayAdCallback that closes the ad on success. Cancellation toggles the
 * collect state.
 */
package com.js.movie.ui;

import com.js.movie.media.QyVideoView;
import com.js.movie.util.ShareHelper;

class FullPlayVideoListener implements QyVideoView.QyVideoListener {
    final FullPlayActivity activity;

    FullPlayVideoListener(FullPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        ShareHelper.getInstance().showSharePopupWithCallback(activity, activity.mVideoView,
                23, new FullPlayAdCallback(FullPlayVideoListener.this));
    }

    @Override
    public void onCancelled() {
        activity.toggleCollect();
    }
}

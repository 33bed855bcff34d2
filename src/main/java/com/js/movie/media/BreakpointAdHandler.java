/*
 * Callback from the breakpoint ad view. Running out of ads and closing the ad are handled the same
 * way: the static mBreakpointAdType is set to 872 and the breakpoint container is hidden if it
 * exists.
 */
package com.js.movie.media;

import android.view.View;

import com.js.movie.widget.VideoPlayerBreakpointADView;

/**
 * 中插广告
 */
class BreakpointAdHandler implements VideoPlayerBreakpointADView.BreakpointAdCallback {
    final QyVideoView videoView;

    BreakpointAdHandler(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onAdsExhausted() {
        // The field is static, so the reset applies to every QyVideoView, not just this one.
        QyVideoView.mBreakpointAdType = 872;
        if (videoView.mBreakpointAdContainer != null) {
            videoView.mBreakpointAdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClosed() {
        QyVideoView.mBreakpointAdType = 872;
        if (videoView.mBreakpointAdContainer != null) {
            videoView.mBreakpointAdContainer.setVisibility(View.GONE);
        }
    }
}

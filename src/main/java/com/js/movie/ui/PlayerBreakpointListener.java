package com.js.movie.ui;

import com.js.movie.widget.VideoPlayerBreakpointADView;

/**
 * 中插广告关闭或没有可展示的广告时，老播放页收起广告继续播放
 */
class PlayerBreakpointListener implements VideoPlayerBreakpointADView.BreakpointAdCallback {
    final VideoPlayerActivity activity;

    PlayerBreakpointListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.onBreakpointClose();
    }

    @Override
    public void onAdsExhausted() {
        activity.onBreakpointSkip();
    }
}

package com.js.movie.ui;

import com.js.movie.media.VideoPlayerView;

/**
 * 用户点按播放器：暂停卡顿处理一段时间
 */
class PlayerControlsListener implements VideoPlayerView.ControllerEventsListener {
    final VideoPlayerActivity activity;

    PlayerControlsListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControllerEvent() {
        activity.onPlayerEvent();
    }
}

package com.js.movie.ui;

import java.util.TimerTask;

/**
 * 每秒一次：播放本机缓存的 m3u8 时，控制栏的进度由这里按秒推进
 */
class ProgressTimerTask extends TimerTask {
    final VideoPlayerActivity activity;

    ProgressTimerTask(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            if (activity.mediaController != null && activity.mPlayerView != null && activity.mPlayerView.isPlaying()) {
                activity.mediaController.advanceCurrentPosition();
            }
        });
    }
}

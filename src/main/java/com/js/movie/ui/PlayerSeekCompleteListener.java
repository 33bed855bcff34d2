package com.js.movie.ui;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 跳转完成后控制栏的进度跟上播放器
 */
class PlayerSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    final VideoPlayerActivity activity;

    PlayerSeekCompleteListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (activity.mediaController != null) {
            activity.mediaController.setCurrentPosition((int) mp.getCurrentPosition());
        }
    }
}

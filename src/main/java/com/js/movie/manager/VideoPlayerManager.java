package com.js.movie.manager;

import android.view.View;

import com.js.movie.media.QYJZVideoPlayer;

/**
 * 短视频列表里最近一个创建的播放器；开播或停播时结束它的前贴、后贴广告倒计时
 */
public class VideoPlayerManager {

    private static final VideoPlayerManager instance = new VideoPlayerManager();

    private QYJZVideoPlayer player;

    public static VideoPlayerManager getInstance() {
        return instance;
    }

    public void setPlayer(QYJZVideoPlayer player) {
        this.player = player;
    }

    /**
     * A video is about to start: the countdowns of the last player would otherwise keep running
     * over it.
     */
    public void onStartPlay() {
        cancelCountDowns();
    }

    /**
     * 停播：结束倒计时并收起广告层
     */
    public void stopPlayer() {
        cancelCountDowns();
        if (player != null && player.adContainer != null) {
            player.adContainer.setVisibility(View.GONE);
        }
    }

    public void releaseAll() {
        cancelCountDowns();
    }

    public void releasePlayer() {
        player = null;
    }

    private void cancelCountDowns() {
        if (player == null) {
            return;
        }
        if (player.frontAdTimer != null) {
            player.frontAdTimer.cancel();
        }
        if (player.bakstayTimer != null) {
            player.bakstayTimer.cancel();
        }
    }
}

package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 选集面板滑入前显示，播放器上的选集按钮隐藏
 */
class EpisodeShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    EpisodeShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mEpisodeLyt.setVisibility(View.VISIBLE);
        activity.mPlayerView.setEpisodeVisibility(false);
    }
}

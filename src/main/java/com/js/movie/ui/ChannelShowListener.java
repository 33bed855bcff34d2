package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 线路列表滑入前显示
 */
class ChannelShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    ChannelShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mChannelListLayout.setVisibility(View.VISIBLE);
    }
}

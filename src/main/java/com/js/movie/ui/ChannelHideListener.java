package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 线路列表滑出后隐藏，再通知调用方
 */
class ChannelHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter listener;

    ChannelHideListener(VideoPlayerActivity activity, AnimatorListenerAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mChannelListLayout.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}

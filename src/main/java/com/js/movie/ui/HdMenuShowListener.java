package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 清晰度菜单滑入前显示
 */
class HdMenuShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    HdMenuShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mHdMenu.setVisibility(View.VISIBLE);
    }
}

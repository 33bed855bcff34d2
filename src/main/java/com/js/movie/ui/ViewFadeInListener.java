package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 提示控件淡入前显示
 */
class ViewFadeInListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final View view;

    ViewFadeInListener(VideoPlayerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}

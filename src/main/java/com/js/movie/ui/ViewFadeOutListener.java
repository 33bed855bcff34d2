package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 提示控件淡出后隐藏
 */
class ViewFadeOutListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final View view;

    ViewFadeOutListener(VideoPlayerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}

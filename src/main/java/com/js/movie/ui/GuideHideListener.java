package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 新手指引淡出后隐藏
 */
class GuideHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    GuideHideListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mGuideView.setVisibility(View.GONE);
        activity.mGuideView.setAlpha(1f);
    }
}

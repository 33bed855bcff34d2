package com.js.movie.ui;

import android.view.animation.Animation;

/**
 * 简介箭头收起动画；箭头停在结束角度（fillAfter），动画各阶段无需处理
 */
class CollapseAnimationListener implements Animation.AnimationListener {
    final VideoDesActivity activity;

    CollapseAnimationListener(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

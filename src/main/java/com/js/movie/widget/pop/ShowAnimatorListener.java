/*
 * Animator listener for BasePopupWindow2's show animation that calls onShowStart as the animation
 * begins.
 */
package com.js.movie.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 显示动画监听器
 */
class ShowAnimatorListener extends AnimatorListenerAdapter {

    final BasePopupWindow2 controller;

    ShowAnimatorListener(BasePopupWindow2 controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        controller.onShowStart();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // A cancelled show leaves the content fully opaque instead of at a partial alpha; no extra
        // step runs when the animation ends normally.
        controller.contentView.setAlpha(1.0f);


    }
}

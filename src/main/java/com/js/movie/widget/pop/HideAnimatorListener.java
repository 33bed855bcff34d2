/*
 * Animator listener for BasePopupWindow2's hide animation that calls onHideEnd when the animation
 * ends or is cancelled, and on cancel also sets the content view's alpha to 0.2.
 */
package com.js.movie.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 隐藏动画监听器
 */
class HideAnimatorListener extends AnimatorListenerAdapter {

    final BasePopupWindow2 controller;

    HideAnimatorListener(BasePopupWindow2 controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        controller.onHideEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Animator.cancel also delivers onAnimationEnd afterwards, so on a cancel onHideEnd runs
        // here and again in onAnimationEnd.
        controller.onHideEnd();
        controller.contentView.setAlpha(0.2f);
    }
}

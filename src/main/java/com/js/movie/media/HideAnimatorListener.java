package com.js.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 控制栏移出后关闭弹窗
 */
class HideAnimatorListener extends AnimatorListenerAdapter {
    final MediaController controller;

    HideAnimatorListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.dismissPopup();
    }
}

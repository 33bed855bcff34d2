/*
 * Turns platform Animator start, end and cancel events into the argument-less AnimatorImpl
 * listener callbacks.
 */
package com.js.movie.widget.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ValueAnimatorListener extends AnimatorListenerAdapter {
    final ValueAnimatorImpl owner;
    final TabAnimator.AnimatorImpl.AnimatorListener listener;

    ValueAnimatorListener(ValueAnimatorImpl owner, TabAnimator.AnimatorImpl.AnimatorListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onEnd();
    }

    /**
     * When a running animator is cancelled, the platform calls this before onAnimationEnd, so
     * listeners see onCancel and then onEnd, as with ManualAnimatorImpl.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onCancel();
    }
}

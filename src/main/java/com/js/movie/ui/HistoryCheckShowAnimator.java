/*
 * Animator listener that makes a history row's check box VISIBLE as the show animation starts. The
 * view is then on screen for the whole animation, not only at its end.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HistoryCheckShowAnimator extends AnimatorListenerAdapter {
    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;
    HistoryCheckShowAnimator(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.holder.mCheck.setVisibility(View.VISIBLE);
    }
}

/*
 * Animator listener that sets a history row's check box to GONE when the hide animation ends. The
 * box therefore stays visible for the whole animation and then gives up its layout space.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HistoryCheckHideAnimator extends AnimatorListenerAdapter {
    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;
    HistoryCheckHideAnimator(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.holder.mCheck.setVisibility(View.GONE);
    }
}

/*
 * Makes the selection panel and its shadow background visible as soon as the show animation
 * starts, so the panel is on screen while it animates in. The end of the animation adds nothing.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SelectedPanelShowListener extends AnimatorListenerAdapter {
    final VideoDesActivity activity;

    SelectedPanelShowListener( VideoDesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.ll_selected.setVisibility(View.VISIBLE);
        activity.v_shadow_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}

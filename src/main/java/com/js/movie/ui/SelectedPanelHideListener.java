/*
 * Completes the hide animation of the selection panel by hiding the panel and its shadow
 * background once the animation ends. When stopPlayer is true, it then resets the player and
 * starts playback again through the activity's startPlay.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SelectedPanelHideListener extends AnimatorListenerAdapter {
    final VideoDesActivity activity;
    /**
     * Fixed at construction. False only hides the panel; true also restarts playback after the
     * animation.
     */
    final boolean stopPlayer;

    SelectedPanelHideListener( VideoDesActivity activity , boolean stopPlayer){
        this.activity = activity;
        this.stopPlayer = stopPlayer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Each view is checked for null, so a missing panel or background is skipped instead of
        // failing the callback.
        if (activity.ll_selected != null) {
            activity.ll_selected.setVisibility(View.GONE);
        }
        if (activity.v_shadow_bg != null) {
            activity.v_shadow_bg.setVisibility(View.GONE);
        }
        // With stopPlayer, the current player is paused and its ads cleared, as picking from the
        // episode row does, before startPlay begins again.
        if (stopPlayer) {
            if (activity.mQyVideoView != null) {
                activity.mQyVideoView.onVideoPause();
                activity.mQyVideoView.hideAdLayouts();
                activity.mQyVideoView.setViewType(420);
                activity.mQyVideoView.showProAd();
            }
            activity.startPlay();
        }
    }
}

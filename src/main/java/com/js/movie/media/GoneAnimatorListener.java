/*
 * Animator listener that sets the view given at construction to GONE when its animation ends, so
 * the view stops taking layout space.
 */
package com.js.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GoneAnimatorListener extends AnimatorListenerAdapter {
    final QyVideoView videoView;
    final View view;

    GoneAnimatorListener(QyVideoView videoView, View view) {
        this.videoView = videoView;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The adapter's end handling runs first, then the visibility change.
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
}

/*
 * Animator listener that hides the view's device list layout when an animation ends, then passes
 * the end event to an optional wrapped listener so the caller's own end handling still runs.
 */
package com.js.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ChainedInvisibleAnimatorListener extends AnimatorListenerAdapter {
    final QyVideoView videoView;
    final AnimatorListenerAdapter listener;

    ChainedInvisibleAnimatorListener(QyVideoView videoView, AnimatorListenerAdapter listener) {
        this.videoView = videoView;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the layout's space. The hide happens before the wrapped listener runs;
        // with a null listener it only hides.
        videoView.mDeviceListLayout.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}

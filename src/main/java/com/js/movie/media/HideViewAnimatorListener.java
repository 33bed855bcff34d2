/*
 * Runs at the end of a hide animation: it hides the channel list, then forwards the end event to
 * the wrapped listener when one was given.
 */
package com.js.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final QyVideoView videoView;
    final AnimatorListenerAdapter listener;

    HideViewAnimatorListener(QyVideoView videoView, AnimatorListenerAdapter listener) {
        this.videoView = videoView;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the layout's space, unlike GONE.
        videoView.mChannelListLayout.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}

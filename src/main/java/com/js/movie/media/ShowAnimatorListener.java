/*
 * Animator listener that, at the start of the animation, makes the channel list layout focusable,
 * gives it focus, makes it visible and asks for a new layout, so the list is shown and can take
 * input while it animates in.
 */
package com.js.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimatorListener extends AnimatorListenerAdapter {
    final QyVideoView videoView;

    ShowAnimatorListener(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Focusable-in-touch-mode is set before requestFocusFromTouch, because a view that is not
        // focusable in touch mode cannot take focus from touch.
        videoView.mChannelListLayout.setFocusableInTouchMode(true);
        videoView.mChannelListLayout.setFocusable(true);
        videoView.mChannelListLayout.requestFocusFromTouch();
        videoView.mChannelListLayout.requestFocus();
        videoView.mChannelListLayout.setVisibility(View.VISIBLE);
        videoView.mChannelListLayout.requestLayout();
    }
}

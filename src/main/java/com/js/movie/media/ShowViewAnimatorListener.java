/*
 * At the start of the device-list show animation, it makes the list focusable, including in touch
 * mode, and requests focus. It then makes the list visible and requests a new layout.
 */
package com.js.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    final QyVideoView videoView;

    ShowViewAnimatorListener(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Focusable-in-touch-mode is set first so the touch-mode focus request that follows can
        // succeed.
        videoView.mDeviceListLayout.setFocusableInTouchMode(true);
        videoView.mDeviceListLayout.setFocusable(true);
        videoView.mDeviceListLayout.requestFocusFromTouch();
        videoView.mDeviceListLayout.requestFocus();
        videoView.mDeviceListLayout.setVisibility(View.VISIBLE);
        videoView.mDeviceListLayout.requestLayout();
    }
}

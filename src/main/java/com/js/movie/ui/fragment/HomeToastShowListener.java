package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the continue-watching bar for the slide-in, then hides it again after five seconds
 * (message 102 of the fragment's handler).
 */
class HomeToastShowListener extends AnimatorListenerAdapter {
    final HomeDataFragment fragment;

    HomeToastShowListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        fragment.mToastLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.mHandler.removeMessages(102);
        fragment.mHandler.sendEmptyMessageDelayed(102, 5000);
    }
}

package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Removes the continue-watching bar once it has slid out.
 */
class HomeToastHideListener extends AnimatorListenerAdapter {
    final HomeDataFragment fragment;

    HomeToastHideListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.mToastLayout.setVisibility(View.GONE);
    }
}

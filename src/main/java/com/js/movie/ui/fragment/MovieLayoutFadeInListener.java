/*
 * When the movie layout fade-in started by TextSwitchAnimatorListener begins, the layout is set to
 * alpha 0 and only then made visible, so it shows gradually as the animator raises its alpha from
 * 0 to 1.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieLayoutFadeInListener extends AnimatorListenerAdapter {
    final TextSwitchAnimatorListener owner;

    MovieLayoutFadeInListener(TextSwitchAnimatorListener listener) {
        this.owner = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ViewCompat.setAlpha(this.owner.owner.fragment.mMovieLayout, 0.0f);
        this.owner.owner.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}

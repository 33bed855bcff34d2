/*
 * Listens to an animator that switches the two title texts on the home pager fragment. At the
 * start the movie layout is made invisible. At the end mDepotKeyTitle1 and mDepotKeyTitle2 are
 * shown and any fade still running in the shared mToastAnimator field is ended. A new 300 ms fade
 * of the movie layout from alpha 0 to 1 is then started and stored in that field. Unlike the
 * cache-hiding listener, the cache layout's visibility is not touched.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.FadeCallback;

class TextSwitchAnimatorListener extends AnimatorListenerAdapter {
    final FadeCallback movieView;
    final int position;
    final HomePageChangeListener owner;

    TextSwitchAnimatorListener(HomePageChangeListener listener, FadeCallback fadeCallback, int position) {
        this.owner = listener;
        this.movieView = fadeCallback;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.fragment.mTextView1.setText(this.owner.fragment.mDepotKeyTitle1);
        this.owner.fragment.mTextView2.setText(this.owner.fragment.mDepotKeyTitle2);
        // end() jumps the old fade to alpha 1, so the layout is hidden again before the new fade
        // starts from 0.
        if (this.owner.fragment.mToastAnimator != null && this.owner.fragment.mToastAnimator.isRunning()) {
            this.owner.fragment.mToastAnimator.end();
            this.owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        this.owner.fragment.mToastAnimator = ObjectAnimator.ofFloat(this.owner.fragment.mMovieLayout, "alpha", 0.0f, 1.0f);
        // This listener sets the alpha to zero and makes the layout visible as the fade starts.
        this.owner.fragment.mToastAnimator.addListener(new MovieLayoutFadeInListener(this));
        this.owner.fragment.mToastAnimator.setDuration(300L);
        this.owner.fragment.mToastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.owner.fragment.mToastAnimator.start();
        // The width is set immediately, not after the 300 ms fade completes.
        this.movieView.setWidth(this.owner.fragment.computeTabWidth(this.position));
    }
}

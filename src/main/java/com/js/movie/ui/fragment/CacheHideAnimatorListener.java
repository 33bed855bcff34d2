/*
 * Listens to an animator that hides the cache layout and swaps the two title texts on the home
 * pager fragment. When the animation starts, the movie layout is made invisible. When it ends, the
 * titles are copied into the text views and the cache layout is hidden. A new 300 ms alpha fade-in
 * of the movie layout is then started and stored in the fragment's shared mToastAnimator field,
 * after any fade still running there is ended.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.FadeCallback;

class CacheHideAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Its width is set to the fragment's computed tab width for position once the hide animation
     * ends.
     */
    final FadeCallback movieView;
    final int position;
    final HomePageChangeListener owner;

    CacheHideAnimatorListener(HomePageChangeListener listener, FadeCallback fadeCallback, int position) {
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
        this.owner.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        // end() jumps the old fade to its final alpha, so the layout is hidden again before the
        // new fade starts from 0.
        if (this.owner.fragment.mToastAnimator != null && this.owner.fragment.mToastAnimator.isRunning()) {
            this.owner.fragment.mToastAnimator.end();
            this.owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        // Replacing the fragment-wide animator reference lets the next animation-end callback find
        // and end this fade if it is still running.
        this.owner.fragment.mToastAnimator = ObjectAnimator.ofFloat(this.owner.fragment.mMovieLayout, "alpha", 0.0f, 1.0f);
        this.owner.fragment.mToastAnimator.addListener(new MovieLayoutShowListener(this));
        this.owner.fragment.mToastAnimator.setDuration(300L);
        this.owner.fragment.mToastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.owner.fragment.mToastAnimator.start();
        // The width is set right away, without waiting for the 300 ms fade to finish.
        this.movieView.setWidth(this.owner.fragment.computeTabWidth(this.position));
    }
}

/*
 * End listener for the default-branch page-switch animation in HomePageChangeListener. Its start
 * hides the movie layout. Its end hides the cache layout, refreshes the two title texts, and
 * starts a 300 ms fade-in of the movie layout in the fragment's shared mToastAnimator. It then
 * sets the final tab width for the selected position.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.FadeCallback;

class PageSwitchAnimatorListener extends AnimatorListenerAdapter {
    final HomePageChangeListener pageListener;
    final FadeCallback widthView;
    /**
     * Index of the page whose selection started this animation, used to recompute the tab width at
     * the end.
     */
    final int position;

    PageSwitchAnimatorListener(HomePageChangeListener homePageChangeListener, FadeCallback callback, int curIndex) {
        super();
        pageListener = homePageChangeListener;
        widthView = callback;
        position = curIndex;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        pageListener.fragment.mTextView1.setText(pageListener.fragment.mDepotKeyTitle1);
        pageListener.fragment.mTextView2.setText(pageListener.fragment.mDepotKeyTitle2);
        // end() jumps a running fade to its final state and fires its listeners, so the layout is
        // re-hidden before the new fade restarts from alpha 0.
        if (pageListener.fragment.mToastAnimator != null && pageListener.fragment.mToastAnimator.isRunning()) {
            pageListener.fragment.mToastAnimator.end();
            pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        pageListener.fragment.mToastAnimator = ObjectAnimator.ofFloat(pageListener.fragment.mMovieLayout, "alpha", new float[]{0f, 1f});
        pageListener.fragment.mToastAnimator.addListener(new MovieLayoutShowListener2(this));
        pageListener.fragment.mToastAnimator.setDuration(300L);
        pageListener.fragment.mToastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        pageListener.fragment.mToastAnimator.start();
        // Width is recomputed from computeTabWidth at end time and set directly on the target, not
        // taken from the animator's last value.
        widthView.setWidth(pageListener.fragment.computeTabWidth(position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}

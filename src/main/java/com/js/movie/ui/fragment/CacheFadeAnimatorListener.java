/*
 * Listener for the animation that switches the home page from the movie layout to the cache
 * layout. At the start it hides the cache layout. At the end it replaces cacheAnimator with a 300
 * ms alpha fade of the cache layout from 0 to 1, hides the movie layout and tells the callback the
 * spare index.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.FadeCallback;

class CacheFadeAnimatorListener extends AnimatorListenerAdapter {
  final HomePageChangeListener binding;

  final FadeCallback callback;

  CacheFadeAnimatorListener(HomePageChangeListener binding, FadeCallback callback) {
    this.binding = binding;
    this.callback = callback;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    // Hidden at the start so the cache layout can fade in from nothing once this animation ends.
    binding.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    // A fade that is still running is ended before it is replaced, so two animators never drive
    // the same alpha. Because end() jumps the fade to its final value, the layout is set invisible
    // again straight after.
    if (binding.fragment.cacheAnimator != null && binding.fragment.cacheAnimator.isRunning()) {
      binding.fragment.cacheAnimator.end();
      binding.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
    }
    binding.fragment.cacheAnimator = ObjectAnimator.ofFloat(binding.fragment.mCacheLayout, "alpha", 0.0f, 1.0f);
    // The new fade's listener receives this object, which gives it access to the fragment and the
    // callback.
    binding.fragment.cacheAnimator.addListener(new CacheLayoutFadeInListener(this));
    binding.fragment.cacheAnimator.setDuration(300L);
    binding.fragment.cacheAnimator.setInterpolator(new FastOutSlowInInterpolator());
    binding.fragment.cacheAnimator.start();
    binding.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    // The bar gets the cache layout's width only after both layouts have been swapped.
    callback.setWidth(binding.fragment.mSpareIndex);
  }
}

/*
 * Animator listener that, when its animation starts, sets the movie layout's alpha to 0 and then
 * makes the layout visible. Setting alpha first means the layout becomes visible while fully
 * transparent instead of appearing at full opacity.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieLayoutShowListener2 extends AnimatorListenerAdapter {
  final PageSwitchAnimatorListener binding;

  MovieLayoutShowListener2(PageSwitchAnimatorListener binding) {
    this.binding = binding;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    ViewCompat.setAlpha(binding.pageListener.fragment.mMovieLayout, 0.0f);
    binding.pageListener.fragment.mMovieLayout.setVisibility(View.VISIBLE);
  }
}

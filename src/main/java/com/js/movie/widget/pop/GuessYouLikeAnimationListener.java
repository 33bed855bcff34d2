/*
 * Animation listener for the guess-you-like refresh icon that restarts the same animation each
 * time it ends while window.refreshing is true; GuessYouLikeObserver clears that flag, so the spin
 * stops after the current cycle.
 */
package com.js.movie.widget.pop;

import android.view.animation.Animation;

class GuessYouLikeAnimationListener implements Animation.AnimationListener {
  final GuessYouLikeWindow window;

  GuessYouLikeAnimationListener(GuessYouLikeWindow window) {
    this.window = window;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Keep spinning the refresh icon while a request is still running
    if (window.refreshing) {
      window.mIvRefresh.startAnimation(animation);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}

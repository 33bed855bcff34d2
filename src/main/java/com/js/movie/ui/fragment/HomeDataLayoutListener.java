/*
 * Runs once after a layout pass. It unregisters itself, stores mCacheLayout's measured width in
 * mSpareIndex, and passes that width to a FadeCallback built on mFilterLayout.
 */
package com.js.movie.ui.fragment;

import android.view.ViewTreeObserver;

import com.js.movie.widget.FadeCallback;

class HomeDataLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final HomeDataFragment fragment;

  HomeDataLayoutListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    // Removing the listener first stops later layout passes from repeating this work. The measured
    // width is only meaningful once layout has happened.
    fragment.mCacheLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    fragment.mSpareIndex = fragment.mCacheLayout.getMeasuredWidth();
    FadeCallback callback = new FadeCallback(fragment.mFilterLayout);
    callback.setWidth(fragment.mSpareIndex);
  }
}

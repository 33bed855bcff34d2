/*
 * Turns a debounced click into a call to GuessYouLikeWindow.clickRefreshData; the view argument is
 * dropped.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
  final GuessYouLikeWindow_ViewBinding binding;
  final GuessYouLikeWindow window;

  RefreshClickListener(GuessYouLikeWindow_ViewBinding binding, GuessYouLikeWindow window) {
    this.binding = binding;
    this.window = window;
  }

  /**
   * Rapid repeat clicks are filtered out by the base class before they reach this.
   */
  @Override
  public void doClick(View view) {
    this.window.clickRefreshData();
  }
}

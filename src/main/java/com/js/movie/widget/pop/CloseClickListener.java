/*
 * Routes a debounced click to GuessYouLikeWindow.closePop, which takes no arguments, so the
 * clicked view is not passed on.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final GuessYouLikeWindow_ViewBinding binding;
  final GuessYouLikeWindow window;

  CloseClickListener(GuessYouLikeWindow_ViewBinding binding, GuessYouLikeWindow window) {
    this.binding = binding;
    this.window = window;
  }

  /**
   * Reached only for clicks that the debouncing base class lets through.
   */
  @Override
  public void doClick(View view) {
    this.window.closePop();
  }
}

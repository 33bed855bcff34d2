/*
 * A debounced click handler created by the view binding. Each tap is forwarded, with the tapped
 * view, to the bound window's openBigVideoDes method.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuessYouLikeDesClickListener extends DebouncingOnClickListener {
  final GuessYouLikeWindow_ViewBinding binding;

  final GuessYouLikeWindow window;

  GuessYouLikeDesClickListener(GuessYouLikeWindow_ViewBinding binding, GuessYouLikeWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.openBigVideoDes(view);
  }
}

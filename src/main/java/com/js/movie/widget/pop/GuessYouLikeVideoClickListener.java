/*
 * A debounced click handler from the view binding. A tap on its view goes straight to the window's
 * openBigVideoDes, the same target the description handler calls.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuessYouLikeVideoClickListener extends DebouncingOnClickListener {
  final GuessYouLikeWindow_ViewBinding binding;

  final GuessYouLikeWindow window;

  GuessYouLikeVideoClickListener(GuessYouLikeWindow_ViewBinding binding, GuessYouLikeWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.openBigVideoDes(view);
  }
}

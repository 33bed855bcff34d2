/*
 * Forwards a click on a view bound by RequestWindow_ViewBinding to
 * RequestWindow.backgroundClickListener, passing along the clicked view.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackgroundClickListener extends DebouncingOnClickListener {
  final RequestWindow_ViewBinding binding;
  final RequestWindow window;

  BackgroundClickListener(RequestWindow_ViewBinding binding, RequestWindow window) {
    this.binding = binding;
    this.window = window;
  }

  /**
   * ButterKnife's debouncing base class drops rapid repeat clicks before this runs.
   */
  @Override
  public void doClick(View view) {
    this.window.backgroundClickListener(view);
  }
}

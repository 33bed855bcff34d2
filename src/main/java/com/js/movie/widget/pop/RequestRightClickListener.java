/*
 * Debounced click listener that forwards the request window's right-button click to
 * RequestWindow.rightClicked.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestRightClickListener extends DebouncingOnClickListener {
  final RequestWindow_ViewBinding binding;
  final RequestWindow window;

  RequestRightClickListener(RequestWindow_ViewBinding binding, RequestWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.rightClicked(view);
  }
}

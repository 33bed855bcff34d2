/*
 * Debounced click listener that forwards the request window's left-button click to
 * RequestWindow.leftClicked.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestLeftClickListener extends DebouncingOnClickListener {
  final RequestWindow_ViewBinding binding;
  final RequestWindow window;

  RequestLeftClickListener(RequestWindow_ViewBinding binding, RequestWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.leftClicked(view);
  }
}

/*
 * A debounced click handler built by the insert-screen popup's view binding. Each tap is
 * forwarded, with the tapped view, to the window's onCloseView method.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsertScreenCloseClickListener extends DebouncingOnClickListener {
  final InsertScreenADPopupWindow_ViewBinding binding;

  final InsertScreenADPopupWindow window;

  InsertScreenCloseClickListener(InsertScreenADPopupWindow_ViewBinding binding,
      InsertScreenADPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onCloseView(view);
  }
}

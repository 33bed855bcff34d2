/*
 * Debounced click listener for the screenshot share popup's local option; an accepted click goes
 * to SharePopupVideoScreenshotWindow.onLocalClick.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareLocalClickListener extends DebouncingOnClickListener {
  final SharePopupVideoScreenshotWindow_ViewBinding binding;
  final SharePopupVideoScreenshotWindow window;

  ShareLocalClickListener(SharePopupVideoScreenshotWindow_ViewBinding binding,
      SharePopupVideoScreenshotWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.onLocalClick(view);
  }
}

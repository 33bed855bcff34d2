/*
 * Debounced click listener for the screenshot share popup's cancel view; an accepted click goes to
 * SharePopupVideoScreenshotWindow.onCancelClick.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareCancelClickListener extends DebouncingOnClickListener {
  final SharePopupVideoScreenshotWindow_ViewBinding binding;
  final SharePopupVideoScreenshotWindow window;

  ShareCancelClickListener(SharePopupVideoScreenshotWindow_ViewBinding binding,
      SharePopupVideoScreenshotWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.onCancelClick(view);
  }
}

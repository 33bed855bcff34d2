/*
 * Debounced click listener for the screenshot share popup's Sina option; an accepted click goes to
 * SharePopupVideoScreenshotWindow.onSinaClick.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareSinaClickListener extends DebouncingOnClickListener {
  final SharePopupVideoScreenshotWindow_ViewBinding binding;
  final SharePopupVideoScreenshotWindow window;

  ShareSinaClickListener(SharePopupVideoScreenshotWindow_ViewBinding binding,
      SharePopupVideoScreenshotWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.onSinaClick(view);
  }
}

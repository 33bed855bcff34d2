/*
 * Debounced click listener for the screenshot share popup's QQ option; an accepted click goes to
 * SharePopupVideoScreenshotWindow.onQQClick.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareQqClickListener extends DebouncingOnClickListener {
  final SharePopupVideoScreenshotWindow_ViewBinding binding;
  final SharePopupVideoScreenshotWindow window;

  ShareQqClickListener(SharePopupVideoScreenshotWindow_ViewBinding binding,
      SharePopupVideoScreenshotWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.onQQClick(view);
  }
}

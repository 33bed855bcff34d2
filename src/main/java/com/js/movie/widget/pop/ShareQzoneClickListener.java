/*
 * Debounced click listener for the screenshot share popup's Qzone option; an accepted click goes
 * to SharePopupVideoScreenshotWindow.onQzoneClick.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareQzoneClickListener extends DebouncingOnClickListener {
  final SharePopupVideoScreenshotWindow_ViewBinding binding;
  final SharePopupVideoScreenshotWindow window;

  ShareQzoneClickListener(SharePopupVideoScreenshotWindow_ViewBinding binding,
      SharePopupVideoScreenshotWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.onQzoneClick(view);
  }
}

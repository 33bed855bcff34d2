/*
 * A debounced click handler from the share sheet's binding. A tap calls onQzoneClick, which
 * dismisses the sheet and then shares the app with the QZONE platform.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupQzoneClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;

  final SharePopupWindow window;

  SharePopupQzoneClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onQzoneClick(view);
  }
}

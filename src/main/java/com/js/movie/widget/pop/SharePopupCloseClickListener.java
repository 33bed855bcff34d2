/*
 * A debounced click handler for the share sheet's close view. It calls JumpOnClick, the same
 * method the jump handler calls, which only dismisses the sheet.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupCloseClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;

  final SharePopupWindow window;

  SharePopupCloseClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.JumpOnClick();
  }
}

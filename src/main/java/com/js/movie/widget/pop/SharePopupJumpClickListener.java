/*
 * A debounced click handler for the share sheet's jump view. It calls JumpOnClick, which only
 * dismisses the sheet, and it does not pass on the tapped view.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupJumpClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;

  final SharePopupWindow window;

  SharePopupJumpClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.JumpOnClick();
  }
}

/*
 * Sends a debounced click to SharePopupWindow.onIvWechatClick, passing along the clicked view.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;
  final SharePopupWindow window;

  WechatClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  /**
   * Reached only for clicks that the debouncing base class accepts.
   */
  @Override
  public void doClick(View view) {
    this.window.onIvWechatClick(view);
  }
}

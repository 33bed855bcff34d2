/*
 * Passes a debounced click, together with its view, to MediaLoginWindow.iv_login_wechat.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatLoginClickListener extends DebouncingOnClickListener {
  final MediaLoginWindow_ViewBinding binding;
  final MediaLoginWindow window;

  WechatLoginClickListener(MediaLoginWindow_ViewBinding binding, MediaLoginWindow window) {
    this.binding = binding;
    this.window = window;
  }

  /**
   * ButterKnife's base class calls this only for clicks it has not dropped as repeats.
   */
  @Override
  public void doClick(View view) {
    this.window.iv_login_wechat(view);
  }
}

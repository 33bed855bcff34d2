/*
 * A debounced click handler created by the media login window's view binding. Each tap is passed,
 * with the tapped view, to the window's iv_login_weibo method.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaLoginWeiboClickListener extends DebouncingOnClickListener {
  final MediaLoginWindow_ViewBinding binding;

  final MediaLoginWindow window;

  MediaLoginWeiboClickListener(MediaLoginWindow_ViewBinding binding, MediaLoginWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.iv_login_weibo(view);
  }
}

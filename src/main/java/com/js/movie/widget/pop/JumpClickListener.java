/*
 * Routes a debounced click from the bound view to UpdatePortraitPopupWindow.JumpOnClick, which
 * takes no arguments.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JumpClickListener extends DebouncingOnClickListener {
  final UpdatePortraitPopupWindow_ViewBinding binding;
  final UpdatePortraitPopupWindow window;

  JumpClickListener(UpdatePortraitPopupWindow_ViewBinding binding, UpdatePortraitPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  /**
   * The ButterKnife base class filters rapid repeat clicks before calling this.
   */
  @Override
  public void doClick(View view) {
    this.window.JumpOnClick();
  }
}

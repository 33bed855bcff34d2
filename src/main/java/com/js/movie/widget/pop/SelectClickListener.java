/*
 * Forwards a debounced click, with the clicked view, to UpdatePortraitPopupWindow.clickSelect.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClickListener extends DebouncingOnClickListener {
  final UpdatePortraitPopupWindow_ViewBinding binding;
  final UpdatePortraitPopupWindow window;

  SelectClickListener(UpdatePortraitPopupWindow_ViewBinding binding, UpdatePortraitPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  /**
   * The ButterKnife debouncing base class calls this only for clicks it has not dropped as
   * repeats.
   */
  @Override
  public void doClick(View view) {
    this.window.clickSelect(view);
  }
}

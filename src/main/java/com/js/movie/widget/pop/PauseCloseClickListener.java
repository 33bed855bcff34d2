package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the close button to the popup's oAdsPauseCloseClick handler.
 */
class PauseCloseClickListener extends DebouncingOnClickListener {
  final AdPopupWindow_ViewBinding binding;

  final AdPopupWindow target;

  PauseCloseClickListener(AdPopupWindow_ViewBinding binding, AdPopupWindow target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.oAdsPauseCloseClick(view);
  }
}

package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the ad area to both of the popup's handlers for it.
 */
class AdsRootClickListener extends DebouncingOnClickListener {
  final AdPopupWindow_ViewBinding binding;

  final AdPopupWindow target;

  AdsRootClickListener(AdPopupWindow_ViewBinding binding, AdPopupWindow target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onAdsRootLayoutClick(view);
    target.onViewClicked();
  }
}

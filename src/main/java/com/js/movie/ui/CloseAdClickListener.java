/*
 * Debounced click handler for the offline cache screen's ad close control. It hands the clicked
 * view to OfflineCacheActivity.closeAd, and the base class drops quick repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseAdClickListener extends DebouncingOnClickListener {
  private final OfflineCacheActivity_ViewBinding binding;
  private final OfflineCacheActivity activity;

  CloseAdClickListener(OfflineCacheActivity_ViewBinding target, OfflineCacheActivity offlineCacheActivity) {
    this.binding = target;
    this.activity = offlineCacheActivity;
  }

  @Override
  public void doClick(View view) {
    activity.closeAd(view);
  }
}

/*
 * Forwards clicks to OfflineCacheActivity.tool_bar_arrow with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted re-enable runnable has run.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineCacheBackClickListener extends DebouncingOnClickListener {
  final OfflineCacheActivity_ViewBinding binding;

  final OfflineCacheActivity activity;

  OfflineCacheBackClickListener(OfflineCacheActivity_ViewBinding binding,
      OfflineCacheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tool_bar_arrow(view);
  }
}

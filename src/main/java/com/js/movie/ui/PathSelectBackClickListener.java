/*
 * Forwards clicks to PathSelectActivity.onBack with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted re-enable runnable has run.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PathSelectBackClickListener extends DebouncingOnClickListener {
  final PathSelectActivity_ViewBinding binding;

  final PathSelectActivity activity;

  PathSelectBackClickListener(PathSelectActivity_ViewBinding binding,
      PathSelectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBack(view);
  }
}

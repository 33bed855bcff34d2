/*
 * Forwards clicks to ProjectionActivity.ll_device_close with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until the runnable it posts after a click has
 * run.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionDeviceCloseClickListener extends DebouncingOnClickListener {
  final ProjectionActivity_ViewBinding binding;

  final ProjectionActivity activity;

  ProjectionDeviceCloseClickListener(ProjectionActivity_ViewBinding binding,
      ProjectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.ll_device_close(view);
  }
}

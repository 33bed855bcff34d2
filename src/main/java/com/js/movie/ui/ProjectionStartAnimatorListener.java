/*
 * As the animation starts, makes the device layout focusable and gives it focus, then shows it and
 * requests a new layout pass.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionStartAnimatorListener extends AnimatorListenerAdapter {
  final ProjectionActivity activity;

  ProjectionStartAnimatorListener(ProjectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Focusability is set first because Android ignores focus requests on views that are not
    // focusable.
    activity.mRlDeviceLayout.setFocusableInTouchMode(true);
    activity.mRlDeviceLayout.setFocusable(true);
    activity.mRlDeviceLayout.requestFocusFromTouch();
    activity.mRlDeviceLayout.requestFocus();
    activity.mRlDeviceLayout.setVisibility(View.VISIBLE);
    activity.mRlDeviceLayout.requestLayout();
  }
}

/*
 * When the animation ends, hides the activity's device layout with INVISIBLE, which keeps its
 * layout space. It then passes the end event on to an optional second listener, and skips that
 * step when the listener is null.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionEndAnimatorListener extends AnimatorListenerAdapter {
  final ProjectionActivity activity;

  final AnimatorListenerAdapter endListener;

  ProjectionEndAnimatorListener(ProjectionActivity activity,
      AnimatorListenerAdapter endListener) {
    this.activity = activity;
    this.endListener = endListener;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.mRlDeviceLayout.setVisibility(View.INVISIBLE);
    if (endListener != null) {
      endListener.onAnimationEnd(animation);
    }
  }
}

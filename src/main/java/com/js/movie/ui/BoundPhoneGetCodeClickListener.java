/*
 * Forwards clicks to BoundPhoneActivity.getCode with the clicked view, via ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until a runnable posted after the first
 * one runs.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoundPhoneGetCodeClickListener extends DebouncingOnClickListener {
  final BoundPhoneActivity_ViewBinding binding;

  final BoundPhoneActivity activity;

  BoundPhoneGetCodeClickListener(BoundPhoneActivity_ViewBinding binding,
      BoundPhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.getCode(view);
  }
}

/*
 * Forwards clicks to BoundPhoneActivity.onClickSave with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until the runnable it posts after a click has
 * run.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoundPhoneSaveClickListener extends DebouncingOnClickListener {
  final BoundPhoneActivity_ViewBinding binding;

  final BoundPhoneActivity activity;

  BoundPhoneSaveClickListener(BoundPhoneActivity_ViewBinding binding,
      BoundPhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSave(view);
  }
}

/*
 * A debounced click listener for the bound-phone screen. Each accepted click passes the view to
 * the activity's onClickConfirm, and the stored binding is never read.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoundPhoneConfirmClickListener extends DebouncingOnClickListener {
  final BoundPhoneActivity_ViewBinding binding;


  final BoundPhoneActivity activity;

  BoundPhoneConfirmClickListener(BoundPhoneActivity_ViewBinding binding, BoundPhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p) {
    this.activity.onClickConfirm(p);
  }
}

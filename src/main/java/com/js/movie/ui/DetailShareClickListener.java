/*
 * A debounced click listener on the detail screen. Each accepted click passes the view to the
 * activity's iv_share, and the stored binding is never read.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailShareClickListener extends DebouncingOnClickListener {
  final SubjectDetailActivity_ViewBinding binding;


  final SubjectDetailActivity activity;

  DetailShareClickListener(SubjectDetailActivity_ViewBinding binding, SubjectDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p) {
    this.activity.iv_share(p);
  }
}

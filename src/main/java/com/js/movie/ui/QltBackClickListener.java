/*
 * Forwards clicks to QltActivity.onBack with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its re-enable runnable runs.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltBackClickListener extends DebouncingOnClickListener {
  final QltActivity_ViewBinding binding;

  final QltActivity activity;

  QltBackClickListener(QltActivity_ViewBinding binding, QltActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBack(view);
  }
}

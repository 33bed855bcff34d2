/*
 * Only the activity is used here. The binding is stored but never read, and the inherited
 * debouncing decides whether a click reaches doClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that hands the clicked view to IssueMessageActivity.onBack.
 */
class BackClickListener extends DebouncingOnClickListener {
  final IssueMessageActivity_ViewBinding binding;


  final IssueMessageActivity activity;

  BackClickListener(IssueMessageActivity_ViewBinding binding, IssueMessageActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p) {
    this.activity.onBack(p);
  }
}

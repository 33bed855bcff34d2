/*
 * Forwards clicks to SearchActivity.onDelete with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted re-enable runnable runs.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;

  final SearchActivity activity;

  SearchDeleteClickListener(SearchActivity_ViewBinding binding,
      SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onDelete(view);
  }
}

/*
 * Forwards clicks to SearchActivity.onDeleteHistory with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted re-enable runnable has run.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteHistoryClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;

  final SearchActivity activity;

  SearchDeleteHistoryClickListener(SearchActivity_ViewBinding binding,
      SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onDeleteHistory(view);
  }
}

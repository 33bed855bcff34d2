/*
 * Forwards clicks to SearchActivity.OnBack with the clicked view; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted re-enable runnable runs.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;

  final SearchActivity activity;

  SearchBackClickListener(SearchActivity_ViewBinding binding,
      SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnBack(view);
  }
}

/*
 * Forwards a click on the suggest control to SuggestActivity.onSuggest with the clicked view. The
 * ButterKnife debouncing base drops rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuggestClickListener extends DebouncingOnClickListener {
  final SuggestActivity_ViewBinding binding;

  final SuggestActivity activity;

  SuggestClickListener(SuggestActivity_ViewBinding binding, SuggestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onSuggest(view);
  }
}

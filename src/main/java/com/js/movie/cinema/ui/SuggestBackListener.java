/*
 * Forwards a click on the suggestion screen to SuggestActivity.OnBack with the clicked view, after
 * Butter Knife's debouncing base has dropped rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuggestBackListener extends DebouncingOnClickListener {
  final SuggestActivity_ViewBinding binding;
  final SuggestActivity activity;

  SuggestBackListener(SuggestActivity_ViewBinding binding, SuggestActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnBack(view);
  }
}

/*
 * Forwards a click on the theater back arrow to TheaterDesActivity.OnBack with the clicked view.
 * The ButterKnife debouncing base drops rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheaterBackListener extends DebouncingOnClickListener {
  final TheaterDesActivity_ViewBinding binding;

  final TheaterDesActivity activity;

  TheaterBackListener(TheaterDesActivity_ViewBinding binding, TheaterDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnBack(view);
  }
}

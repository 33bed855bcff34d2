/*
 * Sends a click on the theater loading layout to TheaterDesActivity.ll_loading with the clicked
 * view. The ButterKnife debouncing base drops rapid repeats.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheaterLoadingClickListener extends DebouncingOnClickListener {
  final TheaterDesActivity_ViewBinding binding;

  final TheaterDesActivity activity;

  TheaterLoadingClickListener(TheaterDesActivity_ViewBinding binding,
      TheaterDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.ll_loading(view);
  }
}

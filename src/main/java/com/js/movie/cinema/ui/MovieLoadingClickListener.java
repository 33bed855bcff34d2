/*
 * Sends a click on the movie detail loading view to MovieDetailActivity.ll_loading with the
 * clicked view. The ButterKnife debouncing base drops rapid repeats.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieLoadingClickListener extends DebouncingOnClickListener {
  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  MovieLoadingClickListener(MovieDetailActivity_ViewBinding binding,
      MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.ll_loading(view);
  }
}

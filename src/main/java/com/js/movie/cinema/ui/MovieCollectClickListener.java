/*
 * Sends a click on the movie detail collect control to MovieDetailActivity.onCollect with the
 * clicked view. The ButterKnife debouncing base drops rapid repeats.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieCollectClickListener extends DebouncingOnClickListener {
  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  MovieCollectClickListener(MovieDetailActivity_ViewBinding binding, MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCollect(view);
  }
}

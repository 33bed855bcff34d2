/*
 * Sends a click on the movie detail cinema plan control to MovieDetailActivity.toCinemaPlan with
 * the view. The ButterKnife debouncing base drops rapid repeats.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieCinemaPlanClickListener extends DebouncingOnClickListener {
  final MovieDetailActivity_ViewBinding binding;

  final MovieDetailActivity activity;

  MovieCinemaPlanClickListener(MovieDetailActivity_ViewBinding binding,
      MovieDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.toCinemaPlan(view);
  }
}

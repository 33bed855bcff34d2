/*
 * Forwards a click on the movie search screen to MovieSearchActivity.toSearch with the clicked
 * view, after Butter Knife's debouncing base has dropped rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieSearchSubmitListener extends DebouncingOnClickListener {
  final MovieSearchActivity_ViewBinding binding;
  final MovieSearchActivity activity;

  MovieSearchSubmitListener(MovieSearchActivity_ViewBinding binding, MovieSearchActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toSearch(view);
  }
}

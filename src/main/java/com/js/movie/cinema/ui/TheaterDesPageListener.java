/*
 * Forwards a click on the theater screen to TheaterDesActivity.onClickViewPage with the clicked
 * view, after Butter Knife's debouncing base has dropped rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheaterDesPageListener extends DebouncingOnClickListener {
  final TheaterDesActivity_ViewBinding binding;
  final TheaterDesActivity activity;

  TheaterDesPageListener(TheaterDesActivity_ViewBinding binding, TheaterDesActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickViewPage(view);
  }
}

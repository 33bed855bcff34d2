/*
 * Forwards a click on the theater screen to TheaterDesActivity.onConnect without passing the view,
 * after Butter Knife's debouncing base has dropped rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheaterDesConnectListener extends DebouncingOnClickListener {
  final TheaterDesActivity_ViewBinding binding;
  final TheaterDesActivity activity;

  TheaterDesConnectListener(TheaterDesActivity_ViewBinding binding, TheaterDesActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onConnect();
  }
}

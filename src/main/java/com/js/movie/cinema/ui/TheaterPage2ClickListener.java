/*
 * Sends a click on the second page view to TheaterDesActivity.onClickViewPage with the clicked
 * view. The ButterKnife debouncing base drops rapid repeats.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheaterPage2ClickListener extends DebouncingOnClickListener {
  final TheaterDesActivity_ViewBinding binding;

  final TheaterDesActivity activity;

  TheaterPage2ClickListener(TheaterDesActivity_ViewBinding binding, TheaterDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickViewPage(view);
  }
}

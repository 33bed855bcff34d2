/*
 * Forwards a click on a city selection view to CitySelectActivity.onCancel with the clicked view,
 * after Butter Knife's debouncing base has dropped rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CitySelectCancelListener extends DebouncingOnClickListener {
  final CitySelectActivity_ViewBinding binding;
  final CitySelectActivity activity;

  CitySelectCancelListener(CitySelectActivity_ViewBinding binding, CitySelectActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancel(view);
  }
}

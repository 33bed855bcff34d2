/*
 * Forwards a click on the city screen's loading view to CitySelectActivity.ll_loading with the
 * clicked view, after Butter Knife's debouncing base has dropped rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CitySelectLoadingListener extends DebouncingOnClickListener {
  final CitySelectActivity_ViewBinding binding;
  final CitySelectActivity activity;

  CitySelectLoadingListener(CitySelectActivity_ViewBinding binding, CitySelectActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.ll_loading(view);
  }
}

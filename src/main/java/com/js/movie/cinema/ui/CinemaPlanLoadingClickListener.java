/*
 * Sends a click on the cinema plan loading view to CinemaPlanActivity.ll_loading with the clicked
 * view. The ButterKnife debouncing base drops taps that follow each other too quickly.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaPlanLoadingClickListener extends DebouncingOnClickListener {
  final CinemaPlanActivity_ViewBinding binding;

  final CinemaPlanActivity activity;

  CinemaPlanLoadingClickListener(CinemaPlanActivity_ViewBinding binding,
      CinemaPlanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.ll_loading(view);
  }
}

/*
 * Forwards a click on the cinema plan back control to CinemaPlanActivity.OnBack with the clicked
 * view. The ButterKnife debouncing base drops rapid repeat clicks.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaPlanBackListener extends DebouncingOnClickListener {
  final CinemaPlanActivity_ViewBinding binding;

  final CinemaPlanActivity activity;

  CinemaPlanBackListener(CinemaPlanActivity_ViewBinding binding, CinemaPlanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnBack(view);
  }
}

/*
 * Butter Knife debounced click handler that passes the clicked view to SortHomeFragment's goBack.
 * Rapid repeat taps are dropped before doClick runs.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeBackClickListener extends DebouncingOnClickListener {
  final SortHomeFragment_ViewBinding binding;
  final SortHomeFragment fragment;

  SortHomeBackClickListener(SortHomeFragment_ViewBinding binding,
      SortHomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goBack(view);
  }
}

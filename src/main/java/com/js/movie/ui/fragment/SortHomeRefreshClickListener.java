/*
 * Butter Knife debounced click handler that passes the clicked view to SortHomeFragment's
 * clickRefresh. Rapid repeat taps are dropped before doClick runs.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeRefreshClickListener extends DebouncingOnClickListener {
  final SortHomeFragment_ViewBinding binding;
  final SortHomeFragment fragment;

  SortHomeRefreshClickListener(SortHomeFragment_ViewBinding binding,
      SortHomeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickRefresh(view);
  }
}

/*
 * Butter Knife debounced click handler that passes the clicked view to the fragment's
 * onVideoMenuClick. Rapid repeat taps are dropped before doClick runs.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyVideoMenuClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyVideoMenuClickListener(MyFragment_ViewBinding binding,
      MyFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onVideoMenuClick(view);
  }
}

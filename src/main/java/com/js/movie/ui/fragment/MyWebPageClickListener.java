/*
 * Butter Knife debounced click handler that passes the clicked view to the fragment's goWebPage.
 * Rapid repeat taps are dropped before doClick runs.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWebPageClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyWebPageClickListener(MyFragment_ViewBinding binding,
      MyFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goWebPage(view);
  }
}

/*
 * Butter Knife debounced click handler that passes the clicked view to the fragment's
 * onAvoidNoteLayoutClick. Rapid repeat taps are dropped before doClick runs.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAvoidNoteClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyAvoidNoteClickListener(MyFragment_ViewBinding binding,
      MyFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onAvoidNoteLayoutClick(view);
  }
}

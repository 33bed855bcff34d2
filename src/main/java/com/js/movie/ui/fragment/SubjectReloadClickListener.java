package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the reload control. The clicked view is not passed on to reLoad.
 */
class SubjectReloadClickListener extends DebouncingOnClickListener {
  final SubjectFragment_ViewBinding binding;
  final SubjectFragment fragment;

  SubjectReloadClickListener(SubjectFragment_ViewBinding binding,
      SubjectFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.reLoad();
  }
}

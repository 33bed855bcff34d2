package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to the fragment's file-tab handler, so a quick double tap fires once.
 */
class FgTabFileClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;

  final HomeDataFragment fragment;

  FgTabFileClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onFgTabFileClick(view);
  }
}

package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to the fragment's download-tab handler, so a quick double tap fires
 * once.
 */
class FgTabDownLoadClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;

  final HomeDataFragment fragment;

  FgTabDownLoadClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onFgTabDownLoadClick(view);
  }
}

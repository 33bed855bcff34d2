/*
 * Debounced click listener bound to a LiveFragment view that forwards each accepted click to the
 * fragment's onBack.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveBackClickListener extends DebouncingOnClickListener {
  final LiveFragment_ViewBinding binding;

  final LiveFragment fragment;

  LiveBackClickListener(LiveFragment_ViewBinding binding, LiveFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onBack(view);
  }
}

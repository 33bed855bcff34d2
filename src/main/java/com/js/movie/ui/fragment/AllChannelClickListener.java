/*
 * Click listener on a HomeDataFragment view. After the debouncing base class filters rapid repeat
 * clicks, it passes each remaining click to the fragment's openAllChannel along with the clicked
 * view.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllChannelClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;

  final HomeDataFragment fragment;

  AllChannelClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.openAllChannel(view);
  }
}

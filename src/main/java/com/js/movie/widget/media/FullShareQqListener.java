/*
 * Forwards a click to FullShareView.onShareQqClick, passing the clicked view along, while the
 * DebouncingOnClickListener base drops repeat clicks in quick succession.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullShareQqListener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareQqListener(FullShareView_ViewBinding binding, FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onShareQqClick(v);
  }
}

/*
 * Forwards a click to FullShareView.onShareQzoneClick with the clicked view, while the
 * DebouncingOnClickListener base drops repeat clicks arriving in quick succession.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullShareQzoneListener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareQzoneListener(FullShareView_ViewBinding binding, FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onShareQzoneClick(v);
  }
}

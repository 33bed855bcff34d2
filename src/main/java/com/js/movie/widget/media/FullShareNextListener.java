/*
 * Forwards a click to FullShareView.onNextClicked; the DebouncingOnClickListener base drops repeat
 * clicks that arrive in quick succession, so one tap gives one call.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullShareNextListener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareNextListener(FullShareView_ViewBinding binding, FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onNextClicked();
  }
}

/*
 * Forwards a click to SelectClarityView.onMTv270Clicked without the clicked view; the
 * DebouncingOnClickListener base discards further clicks arriving in quick succession, so one tap
 * gives one call.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClarity270Listener extends DebouncingOnClickListener {
  final SelectClarityView_ViewBinding binding;

  final SelectClarityView view;

  SelectClarity270Listener(SelectClarityView_ViewBinding binding,
      SelectClarityView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onMTv270Clicked();
  }
}

/*
 * Forwards a click to SelectClarityView.onMTv1080Clicked without the clicked view; the
 * DebouncingOnClickListener base discards further clicks arriving in quick succession, so one tap
 * triggers one call.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClarity1080Listener extends DebouncingOnClickListener {
  final SelectClarityView_ViewBinding binding;

  final SelectClarityView view;

  SelectClarity1080Listener(SelectClarityView_ViewBinding binding,
      SelectClarityView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onMTv1080Clicked();
  }
}

/*
 * Forwards a click to VideoMoreSetView.onMIvDownClicked without the clicked view; the
 * DebouncingOnClickListener base discards further clicks arriving in quick succession, so one tap
 * gives one call.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMoreSetDownIconListener extends DebouncingOnClickListener {
  final VideoMoreSetView_ViewBinding binding;

  final VideoMoreSetView view;

  VideoMoreSetDownIconListener(VideoMoreSetView_ViewBinding binding,
      VideoMoreSetView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onMIvDownClicked();
  }
}

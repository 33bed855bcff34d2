/*
 * Forwards a click to VideoStateTopView.onViewRightClicked along with the clicked view; the
 * DebouncingOnClickListener base discards further clicks arriving in quick succession, so one tap
 * gives one call.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoStateRightClickListener extends DebouncingOnClickListener {
  final VideoStateTopView_ViewBinding binding;

  final VideoStateTopView view;

  VideoStateRightClickListener(VideoStateTopView_ViewBinding binding,
      VideoStateTopView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onViewRightClicked(v);
  }
}

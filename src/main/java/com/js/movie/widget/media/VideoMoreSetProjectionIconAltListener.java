/*
 * Forwards a click to VideoMoreSetView.onMIvProjectionClicked, the same handler
 * VideoMoreSetProjectionIconListener calls, while the DebouncingOnClickListener base discards
 * further clicks arriving in quick succession.
 */
package com.js.movie.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMoreSetProjectionIconAltListener extends DebouncingOnClickListener {
  final VideoMoreSetView_ViewBinding binding;

  final VideoMoreSetView view;

  VideoMoreSetProjectionIconAltListener(VideoMoreSetView_ViewBinding binding,
      VideoMoreSetView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onMIvProjectionClicked();
  }
}

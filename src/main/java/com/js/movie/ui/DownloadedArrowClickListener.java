/*
 * Click handler for the downloaded-videos toolbar arrow. The debouncing base class passes a click
 * to doClick, which forwards the view to the activity's tool_bar_arrow method.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedArrowClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;

  final DownloadedVideoActivity activity;

  DownloadedArrowClickListener(DownloadedVideoActivity_ViewBinding binding,
      DownloadedVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tool_bar_arrow(view);
  }
}

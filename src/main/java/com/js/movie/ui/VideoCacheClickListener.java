/*
 * Click handler for one row of the downloading-videos list. Clicks that pass the debouncing base
 * class are forwarded, with the clicked view, to the row holder's video_cache_layout method.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheClickListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity$VideoHolder_ViewBinding binding;

  final DownloadingVideoActivity.VideoHolder holder;

  VideoCacheClickListener(DownloadingVideoActivity$VideoHolder_ViewBinding binding,
      DownloadingVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.video_cache_layout(view);
  }
}

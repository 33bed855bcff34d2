/*
 * Debounced click handler for an offline video row's content area; it forwards the view to the
 * holder's item_downloaded_video_content_layout. The base class drops quick repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoContentClickListener extends DebouncingOnClickListener {
  private final OfflineCacheActivity$VideoHolder_ViewBinding binding;
  private final OfflineCacheActivity.VideoHolder holder;

  VideoContentClickListener(OfflineCacheActivity$VideoHolder_ViewBinding target, OfflineCacheActivity.VideoHolder videoHolder) {
    this.binding = target;
    this.holder = videoHolder;
  }

  @Override
  public void doClick(View view) {
    holder.item_downloaded_video_content_layout(view);
  }
}

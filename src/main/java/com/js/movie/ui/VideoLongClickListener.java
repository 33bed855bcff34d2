/*
 * Long-press handler for an offline video row. It returns the holder's onLongClick result, which
 * tells Android whether the long press was consumed.
 */
package com.js.movie.ui;

import android.view.View;

class VideoLongClickListener implements View.OnLongClickListener {
  private final OfflineCacheActivity$VideoHolder_ViewBinding binding;
  private final OfflineCacheActivity.VideoHolder holder;

  VideoLongClickListener(OfflineCacheActivity$VideoHolder_ViewBinding target, OfflineCacheActivity.VideoHolder videoHolder) {
    this.binding = target;
    this.holder = videoHolder;
  }

  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClick();
  }
}

/*
 * Click handler for the downloading-videos select-all button. Clicks that pass the debouncing base
 * class reach doClick, which hands the view to the activity's selectOrUnSelectAllItems method.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingSelectAllClickListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;

  final DownloadingVideoActivity activity;

  DownloadingSelectAllClickListener(DownloadingVideoActivity_ViewBinding binding,
      DownloadingVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectOrUnSelectAllItems(view);
  }
}

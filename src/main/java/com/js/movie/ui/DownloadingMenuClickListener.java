/*
 * Click handler for the downloading-videos toolbar menu. The debouncing base class filters
 * repeated clicks, and doClick forwards each accepted one, with its view, to tool_bar_menu.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingMenuClickListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;

  final DownloadingVideoActivity activity;

  DownloadingMenuClickListener(DownloadingVideoActivity_ViewBinding binding,
      DownloadingVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tool_bar_menu(view);
  }
}

/*
 * Debounced click listener bound to the downloading screen's toolbar arrow. ButterKnife drops
 * quick repeat taps, and each accepted tap calls the activity's tool_bar_arrow with the tapped
 * view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingToolbarArrowClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity_ViewBinding binding;
    final DownloadingVideoActivity activity;
    DownloadingToolbarArrowClickListener(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.tool_bar_arrow(view);
    }
}

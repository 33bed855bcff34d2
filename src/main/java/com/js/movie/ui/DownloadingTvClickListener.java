/*
 * Debounced click listener that forwards each accepted tap, together with its view, to the
 * downloading activity's tvClick. Taps that arrive inside ButterKnife's debounce window never
 * reach it.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingTvClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity_ViewBinding binding;
    final DownloadingVideoActivity activity;
    DownloadingTvClickListener(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.tvClick(view);
    }
}

/*
 * Debounced click handler that asks the offline cache screen to delete every selected item,
 * passing the clicked view along. The ButterKnife debounce stops a fast double tap from starting a
 * second delete.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteSelectedClickListener extends DebouncingOnClickListener {
    private final OfflineCacheActivity_ViewBinding binding;
    private final OfflineCacheActivity activity;

    DeleteSelectedClickListener(OfflineCacheActivity_ViewBinding target, OfflineCacheActivity offlineCacheActivity) {
        this.binding = target;
        this.activity = offlineCacheActivity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAllSelectedItems(view);
    }
}

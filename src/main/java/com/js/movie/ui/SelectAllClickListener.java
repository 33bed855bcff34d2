/*
 * Debounced click handler that asks the offline cache screen to select or unselect all items,
 * passing the clicked view. The debounce keeps a double tap from toggling twice.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
    private final OfflineCacheActivity_ViewBinding binding;
    private final OfflineCacheActivity activity;

    SelectAllClickListener(OfflineCacheActivity_ViewBinding target, OfflineCacheActivity offlineCacheActivity) {
        this.binding = target;
        this.activity = offlineCacheActivity;
    }

    @Override
    public void doClick(View view) {
        activity.selectOrUnselectAllItems(view);
    }
}

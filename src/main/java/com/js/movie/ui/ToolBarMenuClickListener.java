/*
 * Debounced click handler for the offline cache toolbar menu; it passes the view to
 * OfflineCacheActivity.tool_bar_menu. The base class drops quick repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarMenuClickListener extends DebouncingOnClickListener {
    private final OfflineCacheActivity_ViewBinding binding;
    private final OfflineCacheActivity activity;

    ToolBarMenuClickListener(OfflineCacheActivity_ViewBinding target, OfflineCacheActivity offlineCacheActivity) {
        this.binding = target;
        this.activity = offlineCacheActivity;
    }

    @Override
    public void doClick(View view) {
        activity.tool_bar_menu(view);
    }
}

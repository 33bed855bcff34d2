/*
 * Debounced click listener for a toolbar arrow. Each accepted tap calls the activity's
 * tool_bar_arrow with the tapped view, and quick repeats are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipToolbarArrowClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity_ViewBinding binding;
    final VideoMenuActivity activity;
    VipToolbarArrowClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.tool_bar_arrow(view);
    }
}

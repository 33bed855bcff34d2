/*
 * Debounced click listener that calls the activity's closeAd with the tapped view on each accepted
 * tap. Repeat taps inside the window are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipCloseAdClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity_ViewBinding binding;
    final VideoMenuActivity activity;
    VipCloseAdClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.closeAd(view);
    }
}

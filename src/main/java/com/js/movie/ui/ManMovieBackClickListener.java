/*
 * Debounced click handler for ManMovieActivity's back control; it passes the view to onBack. The
 * base class drops quick repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManMovieBackClickListener extends DebouncingOnClickListener {
    private final ManMovieActivity activity;
    private final ManMovieActivity_ViewBinding binding;

    ManMovieBackClickListener(ManMovieActivity_ViewBinding binding, ManMovieActivity manMovieActivity) {
        this.binding = binding;
        this.activity = manMovieActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onBack(v);
    }
}

/*
 * Debounced click handler for the sex screen's back control; it passes the view to
 * ModifySexActivity.onBackClick. The base class drops quick repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifySexBackClickListener extends DebouncingOnClickListener {
    private final ModifySexActivity activity;
    private final ModifySexActivity_ViewBinding binding;

    ModifySexBackClickListener(ModifySexActivity_ViewBinding binding, ModifySexActivity modifySexActivity) {
        this.binding = binding;
        this.activity = modifySexActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onBackClick(v);
    }
}

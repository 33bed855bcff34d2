/*
 * Debounced click listener that calls the VIP activity's onBack on each accepted tap and ignores
 * which view was tapped. Repeat taps inside the window are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipBackClickListener extends DebouncingOnClickListener {
    final VipActivity_ViewBinding binding;
    final VipActivity activity;
    VipBackClickListener(VipActivity_ViewBinding binding, VipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack();
    }
}

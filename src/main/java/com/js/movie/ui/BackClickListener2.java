/*
 * Forwards a tap to the test activity's back handler with the tapped view; the debouncing base
 * class drops rapid repeat taps before doClick runs.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener2 extends DebouncingOnClickListener{
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    BackClickListener2(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back(view);
    }
}

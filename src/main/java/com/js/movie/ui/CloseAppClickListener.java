/*
 * Forwards a debounced tap to the test activity's closeApp handler with the tapped view; rapid
 * repeat taps are dropped by the base class first.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseAppClickListener extends DebouncingOnClickListener{
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    CloseAppClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closeApp(view);
    }
}

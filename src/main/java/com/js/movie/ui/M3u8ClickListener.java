/*
 * Forwards a debounced tap to the test activity's m3u8Click handler with the tapped view; rapid
 * repeat taps are filtered by the base class.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class M3u8ClickListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    M3u8ClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.m3u8Click(view);
    }
}

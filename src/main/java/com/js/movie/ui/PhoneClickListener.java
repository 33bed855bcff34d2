/*
 * Routes a debounced tap on the cache screen to the activity's ll_phone handler with the tapped
 * view, after rapid repeat taps are filtered.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
    final VideoCacheActivity_ViewBinding binding;
    final VideoCacheActivity activity;

    PhoneClickListener(VideoCacheActivity_ViewBinding binding, VideoCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ll_phone(view);
    }
}

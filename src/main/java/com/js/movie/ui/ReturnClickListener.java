/*
 * Routes a debounced tap on the user center screen to the activity's iv_return handler with the
 * tapped view; the base class drops rapid repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnClickListener extends DebouncingOnClickListener {
    final UserCenterActivity_ViewBinding binding;
    final UserCenterActivity activity;

    ReturnClickListener(UserCenterActivity_ViewBinding binding, UserCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.iv_return(view);
    }
}

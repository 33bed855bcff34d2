/*
 * Routes a debounced tap on the user center screen to the activity's clickSetIcon handler with the
 * tapped view; rapid repeat taps are dropped first.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetIconClickListener extends DebouncingOnClickListener {
    final UserCenterActivity_ViewBinding binding;
    final UserCenterActivity activity;

    SetIconClickListener(UserCenterActivity_ViewBinding binding, UserCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickSetIcon(view);
    }
}

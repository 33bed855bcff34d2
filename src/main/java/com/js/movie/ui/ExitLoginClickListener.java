/*
 * Routes a debounced tap on the user center screen to the activity's tv_exit_login handler with
 * the tapped view; rapid repeat taps are dropped before doClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitLoginClickListener extends DebouncingOnClickListener {
    final UserCenterActivity_ViewBinding binding;
    final UserCenterActivity activity;

    ExitLoginClickListener(UserCenterActivity_ViewBinding binding, UserCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tv_exit_login(view);
    }
}

/*
 * Debounced click binding for the QQ login view. Each click that gets through is passed, with its
 * view, to LoginActivity.iv_login_qq. DebouncingOnClickListener drops back-to-back repeat clicks
 * before doClick runs.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginQqClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginQqClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.iv_login_qq(view);
    }
}

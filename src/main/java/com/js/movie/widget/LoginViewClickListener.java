/*
 * A debounced click listener that forwards each click to UserLoginView.onViewClicked; it keeps a
 * binding reference alongside the view.
 */
package com.js.movie.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    final  UserLoginView_ViewBinding binding;
    final  UserLoginView view;
    LoginViewClickListener(UserLoginView_ViewBinding binding, UserLoginView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onViewClicked();
    }
}

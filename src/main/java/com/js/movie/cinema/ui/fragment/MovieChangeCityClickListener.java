/*
 * Routes a click on the movie screen's city control to the fragment's change_city handler with the
 * clicked view. Quick repeat clicks are dropped first.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieChangeCityClickListener extends DebouncingOnClickListener {
    final MovieFragment_ViewBinding binding;
    final MovieFragment fragment;

    MovieChangeCityClickListener(MovieFragment_ViewBinding binding, MovieFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.change_city(view);
    }
}

/*
 * Forwards a click on the movie screen's loading area to the fragment's ll_loading handler with
 * the clicked view. Rapid repeats are dropped first.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieLoadingClickListener extends DebouncingOnClickListener {
    final MovieFragment_ViewBinding binding;
    final MovieFragment fragment;

    MovieLoadingClickListener(MovieFragment_ViewBinding binding, MovieFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.ll_loading(view);
    }
}

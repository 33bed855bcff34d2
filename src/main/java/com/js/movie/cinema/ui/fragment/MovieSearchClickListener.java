/*
 * Forwards a click on the movie screen's search control to the fragment's to_search handler with
 * the clicked view. Quick repeat clicks are dropped first.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieSearchClickListener extends DebouncingOnClickListener {
    final MovieFragment_ViewBinding binding;
    final MovieFragment fragment;

    MovieSearchClickListener(MovieFragment_ViewBinding binding, MovieFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.to_search(view);
    }
}

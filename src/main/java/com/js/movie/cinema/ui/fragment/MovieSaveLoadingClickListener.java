/*
 * Passes a click on MovieSaveFragment's loading area to its ll_loading handler with the clicked
 * view. DebouncingOnClickListener filters out quick repeated clicks.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieSaveLoadingClickListener extends DebouncingOnClickListener {
    final MovieSaveFragment_ViewBinding binding;
    final MovieSaveFragment fragment;

    MovieSaveLoadingClickListener(MovieSaveFragment_ViewBinding binding, MovieSaveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.ll_loading(view);
    }
}

/*
 * Forwards a click on the cinema screen's loading area to the fragment's ll_loading handler with
 * the clicked view. Quick repeated clicks are dropped before doClick runs.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaLoadingClickListener extends DebouncingOnClickListener {
    final CinemaFragment_ViewBinding binding;
    final CinemaFragment fragment;

    CinemaLoadingClickListener(CinemaFragment_ViewBinding binding, CinemaFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.ll_loading(view);
    }
}

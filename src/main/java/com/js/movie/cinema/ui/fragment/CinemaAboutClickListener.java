/*
 * Forwards a click to the fragment's aboutUs handler along with the clicked view.
 * DebouncingOnClickListener drops clicks that come in quick succession before doClick runs.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaAboutClickListener extends DebouncingOnClickListener {
    final CinemaMyFragment_ViewBinding binding;
    final CinemaMyFragment fragment;

    CinemaAboutClickListener(CinemaMyFragment_ViewBinding binding, CinemaMyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.aboutUs(view);
    }
}

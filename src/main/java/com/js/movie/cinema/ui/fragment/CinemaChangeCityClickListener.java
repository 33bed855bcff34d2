/*
 * Routes a click on the cinema screen's city control to the fragment's change_city handler with
 * the clicked view. DebouncingOnClickListener filters out rapid repeat clicks before doClick is
 * reached.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaChangeCityClickListener extends DebouncingOnClickListener {
    final CinemaFragment_ViewBinding binding;
    final CinemaFragment fragment;

    CinemaChangeCityClickListener(CinemaFragment_ViewBinding binding, CinemaFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.change_city(view);
    }
}

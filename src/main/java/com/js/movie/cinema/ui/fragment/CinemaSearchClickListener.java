/*
 * Forwards a click on the cinema screen's search control to the fragment's to_search handler with
 * the clicked view. Rapid repeat clicks are filtered out first.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaSearchClickListener extends DebouncingOnClickListener {
    final CinemaFragment_ViewBinding binding;
    final CinemaFragment fragment;

    CinemaSearchClickListener(CinemaFragment_ViewBinding binding, CinemaFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.to_search(view);
    }
}

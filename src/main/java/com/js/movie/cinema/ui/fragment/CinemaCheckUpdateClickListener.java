/*
 * Sends a click to the fragment's checkUpdate handler with the clicked view.
 * DebouncingOnClickListener filters out quick repeated taps before they reach the handler.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CinemaCheckUpdateClickListener extends DebouncingOnClickListener {
    final CinemaMyFragment_ViewBinding binding;
    final CinemaMyFragment fragment;

    CinemaCheckUpdateClickListener(CinemaMyFragment_ViewBinding binding, CinemaMyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.checkUpdate(view);
    }
}

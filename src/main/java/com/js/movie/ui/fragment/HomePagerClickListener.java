/*
 * A ButterKnife debouncing click listener that forwards each accepted click, with its view, to the
 * fragment's OnClick, so rapid repeat taps are dropped.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePagerClickListener extends DebouncingOnClickListener {
    final HomePagerFragment_ViewBinding binding;
    final HomePagerFragment fragment;

    HomePagerClickListener(HomePagerFragment_ViewBinding binding, HomePagerFragment homePagerFragment) {
        this.binding = binding;
        this.fragment = homePagerFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick(view);
    }
}

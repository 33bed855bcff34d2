package com.js.movie.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot listener: after the first layout of the filter row, the first page shows the history and
 * download buttons, so the depot filters stay hidden until another page is selected.
 */
class TabSearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeDataFragment fragment;

    TabSearchLayoutListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.mViewPager.getCurrentItem() == 0) {
            fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
    }
}

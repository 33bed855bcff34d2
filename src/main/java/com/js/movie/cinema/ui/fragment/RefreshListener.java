package com.js.movie.cinema.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh reloads the MovieSaveFragment data.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MovieSaveFragment fragment;

    RefreshListener(MovieSaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}

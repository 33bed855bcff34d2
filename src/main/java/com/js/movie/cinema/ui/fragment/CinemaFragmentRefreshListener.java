/*
 * Calls CinemaFragment's loadData each time the user pulls the SwipeRefreshLayout to refresh.
 * Nothing here stops the refresh spinner.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CinemaFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CinemaFragment fragment;

    CinemaFragmentRefreshListener(CinemaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}

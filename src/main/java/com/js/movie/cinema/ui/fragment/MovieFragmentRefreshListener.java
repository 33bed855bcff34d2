/*
 * Calls MovieFragment's loadData each time the user pulls its SwipeRefreshLayout. The refresh
 * spinner is not stopped here.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MovieFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MovieFragment fragment;

    MovieFragmentRefreshListener(MovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}

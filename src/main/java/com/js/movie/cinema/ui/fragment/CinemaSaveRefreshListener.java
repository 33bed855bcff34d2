/*
 * Calls CinemaSaveFragment's loadData each time the user pulls its SwipeRefreshLayout. Nothing
 * here stops the spinner.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CinemaSaveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CinemaSaveFragment fragment;

    CinemaSaveRefreshListener(CinemaSaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}

package com.js.movie.widget;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Holds back image loading while the list is being flung and lets it go on once it settles.
 */
class RecycleScrollListener extends RecyclerView.OnScrollListener {

    final QYRecycleView recycleView;

    RecycleScrollListener(QYRecycleView recycleView) {
        this.recycleView = recycleView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(recycleView.getContext()).pauseRequests();
        } else {
            Glide.with(recycleView.getContext()).resumeRequests();
        }
    }
}

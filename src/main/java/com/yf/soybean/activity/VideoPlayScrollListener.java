/*
 * Forwards RecyclerView scroll events to the activity's auto-play helper unless playback is
 * paused.
 */
package com.yf.soybean.activity;

import android.support.v7.widget.RecyclerView;

class VideoPlayScrollListener extends RecyclerView.OnScrollListener {

    final VideoPlayListActivity activity;

    VideoPlayScrollListener(VideoPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The pause flag is static, so one setting covers every VideoPlayListActivity instance;
        // both callbacks drop events while it is set.
        if (VideoPlayListActivity.sPlayPaused)
            return;
        activity.autoPlayHelper.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (VideoPlayListActivity.sPlayPaused)
            return;
        activity.autoPlayHelper.onScrolled(recyclerView, dx, dy);
    }
}

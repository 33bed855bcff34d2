package com.js.movie.ui;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 滑动时暂停封面加载，停下后恢复
 */
class ScrollLoadListener extends RecyclerView.OnScrollListener {

    final SoybeanVideoPlayActivity activity;

    ScrollLoadListener(SoybeanVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (activity.isDestroyed()) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(activity).resumeRequests();
        } else {
            Glide.with(activity).pauseRequests();
        }
    }
}

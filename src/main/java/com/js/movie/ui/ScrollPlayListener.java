package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * 正在播放的视频（非全屏）滑出屏幕后释放播放器
 */
class ScrollPlayListener extends RecyclerView.OnScrollListener {

    final SoybeanVideoPlayActivity activity;

    ScrollPlayListener(SoybeanVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current == null || current.currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
            return;
        }
        if (!current.getLocalVisibleRect(new Rect())) {
            JZVideoPlayer.releaseAllVideos();
        }
    }
}

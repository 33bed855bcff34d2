package com.yf.soybean.activity;

import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 退出全屏（回到竖屏）后，把列表滚回正在播放的那一项
 */
class ConfigChangeRunnable implements Runnable {

    final VideoPlayListActivity activity;
    final Configuration newConfig;

    ConfigChangeRunnable(VideoPlayListActivity activity, Configuration newConfig) {
        this.activity = activity;
        this.newConfig = newConfig;
    }

    @Override
    public void run() {
        if (activity.isDestroyedOrFinishing() || newConfig.orientation != Configuration.ORIENTATION_PORTRAIT
                || activity.recyclerView == null) {
            return;
        }
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        if (playPosition >= 0) {
            activity.recyclerView.scrollToPosition(playPosition);
        }
    }
}

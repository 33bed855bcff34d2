package com.yf.soybean.fragment;

import com.app.movie.PlayerCallback;

/**
 * 首页动图（MP4）行的播放回调：播完后在列表仍可见时重新播放当前行，像 GIF 一样循环
 */
class HomePageVideoCallback extends PlayerCallback {

    final MainChildFragment fragment;

    HomePageVideoCallback(MainChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        if (!fragment.isInactive() && fragment.getUserVisibleHint()) {
            fragment.playCurrentItem();
        }
    }
}

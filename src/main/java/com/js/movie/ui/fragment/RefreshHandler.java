package com.js.movie.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 stops the pull-to-refresh spinner of the page, half a second after a reload starts.
 */
class RefreshHandler extends Handler {
    final BaiduWebFragment fragment;

    RefreshHandler(BaiduWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1 && fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}

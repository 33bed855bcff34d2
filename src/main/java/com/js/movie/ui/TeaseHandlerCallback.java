package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 点赞提示的呼吸动画：放大结束后缩小，缩小结束后再放大，直到列表滚动时清掉消息
 */
class TeaseHandlerCallback extends Handler {

    final SoybeanVideoPlayActivity activity;

    TeaseHandlerCallback(SoybeanVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == SoybeanVideoPlayActivity.CODE_TEASE_UP) {
            activity.startTeaseDownAnimation();
        } else if (msg.what == SoybeanVideoPlayActivity.CODE_TEASE_DOWN) {
            activity.startTeaseUpAnimation();
        }
    }
}

package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 播放任务都以 post 投递，这里没有需要处理的消息
 */
class PositionHandlerCallback implements Handler.Callback {

    final SoybeanVideoPlayActivity activity;

    PositionHandlerCallback(SoybeanVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}

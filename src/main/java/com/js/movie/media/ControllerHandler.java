package com.js.movie.media;

import android.os.Handler;
import android.os.Message;

/**
 * 控制栏消息：1 超时隐藏，2 刷新进度，3 隐藏后恢复全屏标志
 */
class ControllerHandler extends Handler {
    final MediaController controller;

    ControllerHandler(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                controller.hide(true, true);
                break;
            case 2:
                long position = controller.updateProgress();
                // The next refresh lands on the next whole second of playback.
                if (!controller.seeking && controller.showing) {
                    sendEmptyMessageDelayed(2, 1000 - (position % 1000));
                }
                break;
            case 3:
                controller.applySystemUiFlags();
                break;
            default:
                break;
        }
    }
}

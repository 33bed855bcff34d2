/*
 * A Handler on the given Looper that turns a message whose what is 918 into a TIMEOUT_DOWN failure
 * on the task's listener, keyed by task.url.
 */
package com.js.movie.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 超时处理器
 * 专门处理下载超时逻辑
 */
class TimeoutHandler extends Handler {

    final DownloadTask task;


    TimeoutHandler(DownloadTask task, Looper looper) {
        super(looper);
        this.task = task;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value are ignored.
        if (msg.what == 918) {
            // 通知下载超时
            if (null != task.listener) {
                task.listener.onFailure(task.url, new DownloadError(DownloadError.ErrorType.TIMEOUT_DOWN));
            }

        }
    }

}

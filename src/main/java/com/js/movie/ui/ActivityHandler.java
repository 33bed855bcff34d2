package com.js.movie.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-looper handler of the downloading list. Message 1 (a start asked for on mobile data while
 * downloads need Wi-Fi) shows the no-Wi-Fi dialog.
 */
class ActivityHandler extends Handler {
    private final DownloadingVideoActivity activity;

    ActivityHandler(DownloadingVideoActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            activity.showNoWifiDialog();
        }
    }
}

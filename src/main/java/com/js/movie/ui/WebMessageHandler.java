/*
 * Handler for web screen messages. Code 100 advances the activity's progress, and code 101 stops
 * the pull-to-refresh spinner. Other codes are ignored.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;

class WebMessageHandler extends Handler {
    final WebActivity activity;
    WebMessageHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                this.activity.incrementProgress();
                break;
            case 101:
                // The spinner is stopped only when the activity's type is 0, and for any other
                // type the message has no effect.
                if (this.activity.type == 0) {
                    this.activity.mSwipeRefreshLayout.setRefreshing(false);
                }
                break;
        }

    }
}

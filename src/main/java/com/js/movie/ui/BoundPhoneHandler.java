/*
 * On each message whose what is 359, lowers the activity's countdown field by one and redraws its
 * code button; every other message is ignored.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;

class BoundPhoneHandler extends Handler {
    final BoundPhoneActivity activity;

    BoundPhoneHandler(BoundPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 359) {
            activity.countdown = activity.countdown - 1;
            activity.refreshCodeButton();
        }
    }
}

/*
 * Runs MainActivity's timed UI work on the handler's thread, choosing the action by each message's
 * what code. It shows the main insert ad, copies text to the clipboard, rotates or closes the
 * bubble, and dismisses the insert-ad popup. Two codes queue themselves again. Bubble rotation
 * repeats every bubbleIntervalTime seconds while the bubble stays visible. The bubble-show request
 * retries every 10 seconds until the insert-ad popup is no longer showing, so the bubble is never
 * shown over an open popup. Unknown codes are ignored.
 */
package com.js.movie.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.js.movie.bean.BottomTabInfo;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // show the main insert ad
            case 836:
                activity.showInsertAd(activity.mainInsertAd);
                break;
            // copy the text in msg.obj to the clipboard
            case 837:
                // msg.obj has to be a String, or this cast throws ClassCastException.
                String txt = (String) msg.obj;
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null, and then nothing is copied.
                if (cmb != null) {
                    cmb.setText(txt);
                }
                break;

            // rotate to the next bubble
            case 1001:
                // The next rotation is queued only inside this block. Once the list is empty or
                // the bubble is hidden, rotation stops until a new 1001 message is sent.
                if (activity.bubbles != null && activity.bubbles.size() > 0 && activity.mRlBubble.getVisibility() == View.VISIBLE) {
                    // Wraps the index around. With 3 bubbles and bubbleIndex 2, the test 3 > 3
                    // fails and the index goes back to 0; with bubbleIndex 0 it moves on to 1.
                    if (activity.bubbles.size() > activity.bubbleIndex + 1) {
                        activity.bubbleIndex = activity.bubbleIndex + 1;
                    } else {
                        activity.bubbleIndex = 0;
                    }
                    BottomTabInfo.BubbleInfo bubbleInfo = activity.bubbles.get(activity.bubbleIndex);
                    activity.loadBubble(bubbleInfo);
                    // bubbleIntervalTime is in seconds and is turned into milliseconds here; for
                    // example, 5 gives a 5000 ms delay.
                    sendEmptyMessageDelayed(1001, activity.bubbleIntervalTime * 1000);
                }
                break;

            case 1002:
                activity.closeBubble();
                break;

            // wait while the insert ad popup is showing, then show the bubble
            case 1003:
                if (activity.insertAdPopup != null && activity.insertAdPopup.isShowing()) {
                    // While the popup is showing, the same message is queued again in 10000 ms
                    // instead of showing the bubble now.
                    sendEmptyMessageDelayed(1003, 1000 * 10);
                } else {
                    activity.showBubble();
                }
                break;
            // close the insert ad popup
            case 1004:
                if (activity.insertAdPopup != null && activity.insertAdPopup.isShowing()) {
                    activity.insertAdPopup.dismiss();
                }
                break;
        }
    }
}

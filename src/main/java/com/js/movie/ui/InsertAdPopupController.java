/*
 * Shows the main screen's insert ad popup once the ad has loaded. It stays hidden if the activity
 * is destroyed or if the version update or recommendation window is already showing. When the
 * popup is shown and the delay is positive, the controller schedules message 1004 on the
 * activity's handler. A failed load or a close dismisses the popup, and clicks are ignored.
 */
package com.js.movie.ui;

import android.view.Gravity;

import com.app.movie.AppContext;
import com.js.movie.widget.pop.InsertScreenADPopupWindow;

class InsertAdPopupController implements InsertScreenADPopupWindow.AdListener {
    private final MainActivity activity;
    private final int delaySeconds;

    InsertAdPopupController(MainActivity mainActivity, int delaySeconds) {
        this.activity = mainActivity;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public void onAdLoaded() {
        if (!activity.isDestroyed()) {
            if (activity.insertAdPopup != null) {
                // Do not cover the update or recommendation windows
                if (activity.versionUpdateWindow != null && activity.versionUpdateWindow.isShowing()) {
                    return;
                }
                if (activity.guessYouLikeWindow != null && activity.guessYouLikeWindow.isShowing())
                    return;

                activity.insertAdPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                if (delaySeconds > 0) {
                    // The delay is in seconds: 3 gives 3000 ms.
                    activity.handler.sendEmptyMessageDelayed(1004, delaySeconds * 1000);
                }
            }

            // Reached when the popup is null or has been shown. The early returns for the update
            // and recommendation windows leave this flag unchanged.
            AppContext.putPrefBoolean("sp_key_main_ad_is_start", false);
        }
    }

    @Override
    public void onAdFailed() {
        activity.insertAdPopup.dismiss();
    }

    @Override
    public void onAdClosed() {
        if (activity.insertAdPopup != null) {
            activity.insertAdPopup.dismiss();
        }
    }

    @Override
    public void onAdClicked() {

    }
}

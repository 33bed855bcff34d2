/*
 * Rotates the ad banner on a VideoDesActivity through its adResources list, one entry per message.
 * Each entry's image, button text, title and subtitle are bound to the activity's views, and a
 * show is counted for it. The handler re-queues the message on activity.handler, so rotation
 * continues while imageShowTime is positive and stops once it is zero or less.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;

import com.js.movie.bean.YrResourceInfo;
import com.js.movie.statistic.StatisticManager;
import com.bumptech.glide.Glide;

class AdRotateHandler2 extends Handler {
    final VideoDesActivity activity;

    AdRotateHandler2(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Message 836 switches the banner to the next ad resource and schedules the following switch
        if (message.what == 836) {
            if (activity.adResources != null) {
                // The index advances before the entry is read, so with 3 entries and a start at 0
                // the shown indices run 1, 2, then wrap to 0.
                activity.adImageIndex = activity.adImageIndex + 1;
                if (activity.adResources.size() <= activity.adImageIndex) {
                    activity.adImageIndex = 0;
                }
                YrResourceInfo info = activity.adResources.get(activity.adImageIndex);
                if (info != null) {
                    Glide.with(activity.context).load(info.getAdImg()).apply(activity.options).into(activity.iv_ad_img);
                    activity.tv_ad_btn.setText(info.getButtonName());
                    activity.tv_ad_title.setText(info.getAdTitle());
                    activity.tv_ad_brief.setText(info.getAdSubtitle());
                    StatisticManager.getInstance().addShow(info.getAdId());
                }
                if (activity.imageShowTime > 0) {
                    // Pending rotation messages are dropped first so only one is ever queued and
                    // repeated triggers do not speed up the cycle. imageShowTime counts seconds,
                    // so 5 gives a 5000 ms delay.
                    activity.handler.removeMessages(836);
                    activity.handler.sendEmptyMessageDelayed(836, activity.imageShowTime * 1000);
                }
            }
        }
    }
}

/*
 * Handler that rotates ad banners on the video menu screen. Each rotation message advances the
 * activity's currentAdIndex, shows that ad's image, title and subtitle, and records an impression.
 * It then reposts the same code after imageShowTime seconds. The index and the ad list live on the
 * activity, so the loop and the activity share one position.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.statistic.StatisticManager;

class VideoMenuAdHandler extends Handler {
    final VideoMenuActivity menuActivity;
    VideoMenuAdHandler(VideoMenuActivity menuActivity, Looper looper) {
        super(looper);
        this.menuActivity = menuActivity;
    }

    // Shows the next ad in the list and schedules the following rotation.
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Messages with any other code, a null ad list or a destroyed activity end the cycle,
        // because nothing is reposted.
        if (message.what == '\u0344' && this.menuActivity.adResources != null && !this.menuActivity.activity.isDestroyed()) {
            this.menuActivity.currentAdIndex = this.menuActivity.currentAdIndex + 1;
            // For example, with three ads index 2 becomes 3, which is not below size 3, so it
            // resets to 0.
            if (this.menuActivity.adResources.size() <= this.menuActivity.currentAdIndex) {
                this.menuActivity.currentAdIndex = 0;
            }

            YrResourceInfo info = (YrResourceInfo) this.menuActivity.adResources.get(this.menuActivity.currentAdIndex);
            // A null entry skips both the display and the impression count but still schedules the
            // next rotation.
            if (info != null && !this.menuActivity.isDestroyed()) {
                Glide.with(this.menuActivity.activity).load(info.getAdImg()).apply(this.menuActivity.adOptions).into(this.menuActivity.iv_ad_img);
                this.menuActivity.tv_ad_title.setText(info.getAdTitle());
                this.menuActivity.tv_ad_brief.setText(info.getAdSubtitle());
                StatisticManager.getInstance().addShow(info.getAdId());
            }

            // A zero or negative imageShowTime stops the rotation after this ad. The value is in
            // seconds, so 5 becomes a 5000 ms delay.
            if (this.menuActivity.imageShowTime > 0) {
                this.menuActivity.imageHandler.sendEmptyMessageDelayed('\u0344', (long)(this.menuActivity.imageShowTime * 1000));
            }
        }

    }
}

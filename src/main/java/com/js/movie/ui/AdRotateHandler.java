/*
 * Rotates through the offline cache screen's ad list on a timer. Each message with code 836
 * advances the activity's shared adIndex, loads that ad's image, title and subtitle into the
 * activity's views, and logs a show event. It then posts itself again through the activity's
 * handler while imageShowTime is positive. The list, the index and the views all live on the
 * activity, so this handler and the activity share that state.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.app.movie.RoundedCornersTransformation;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.statistic.StatisticManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class AdRotateHandler extends Handler {
  private final OfflineCacheActivity activity;

  AdRotateHandler(OfflineCacheActivity activity, Looper looper) {
    super(looper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    // A message that fails this check is dropped, and because nothing posts it again, the rotation
    // stops there.
    if (message.what == 836 && activity.adResourceInfos != null && !activity.context.isDestroyed()) {
      // Advance to the next ad, wrapping around at the end
      activity.adIndex++;
      // Example: with 3 ads and adIndex 2, the increment gives 3, which is not below the size, so
      // the index resets to 0.
      if (activity.adResourceInfos.size() <= activity.adIndex) {
        activity.adIndex = 0;
      }

      YrResourceInfo resourceInfo = activity.adResourceInfos.get(activity.adIndex);
      if (resourceInfo != null && !activity.isDestroyed()) {
        Glide.with(activity.context).load(resourceInfo.getAdImg()).apply(new RequestOptions().transform(new RoundedCornersTransformation(activity.context, 4.0F))).into(activity.iv_ad_img);
        activity.tv_ad_title.setText(resourceInfo.getAdTitle());
        activity.tv_ad_brief.setText(resourceInfo.getAdSubtitle());
        StatisticManager.getInstance().addShow(resourceInfo.getAdId());
      }

      if (activity.imageShowTime > 0) {
        // imageShowTime is in seconds: 5 becomes a 5000 ms delay. A null entry skips the display
        // but still keeps the timer running.
        activity.handler.sendEmptyMessageDelayed(836, activity.imageShowTime * 1000);
      }
    }
  }
}

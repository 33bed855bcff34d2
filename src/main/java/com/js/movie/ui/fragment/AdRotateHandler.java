/*
 * Handler that cycles through the fragment's ad images. Each 0x344 message advances adIndex with
 * wraparound and loads that image into iv_ad through Glide, with rounded corners. The handler then
 * reposts the message after imageShowTime seconds, so rotation continues only while messages keep
 * being queued.
 */
package com.js.movie.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.RoundedCornersTransformation;

class AdRotateHandler extends Handler {
  final MyFragment fragment;

  AdRotateHandler(MyFragment fragment, Looper looper) {
    super(looper);
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // The message is dropped when the list is null or the activity is missing or destroyed. No new
    // message is posted in that case, so the loop stops there.
    if (msg.what == 0x344 && fragment.resourceInfos != null && fragment.activity != null && !fragment.activity.isDestroyed()) {
      ++fragment.adIndex;
      // With 3 ads and adIndex 2, the increment gives 3, which is not below the size, so the index
      // wraps to 0.
      if (fragment.resourceInfos.size() <= fragment.adIndex) {
        fragment.adIndex = 0;
      }
      Glide.with(fragment.activity)
        .load(fragment.resourceInfos.get(fragment.adIndex).getAdImg())
        .apply(new RequestOptions().centerCrop().transform(new RoundedCornersTransformation(fragment.activity, 4.0f)))
        .listener(new AdImageRequestListener(this))
        .into(fragment.iv_ad);
      if (fragment.imageShowTime > 0) {
        // Pending 0x344 messages are removed first so only one timer stays queued. An
        // imageShowTime of 5 gives a 5000 ms delay; 0 or less stops rotation after this image.
        fragment.handler.removeMessages(0x344);
        fragment.handler.sendEmptyMessageDelayed(0x344, fragment.imageShowTime * 1000);
      }
    }
  }
}

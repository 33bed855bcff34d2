/*
 * Handles the answer to a feed ad request for the insert-screen popup. On success it loads the
 * first ad's first image into the popup, wires that ad's interaction tracking to the popup views,
 * reveals the close button and notifies the adListener. On an error, or on an empty result, it
 * falls back to loadNextSource with the list, index and retry values it was built with.
 */
package com.js.movie.widget.pop;

import android.app.Activity;
import android.view.View;

import com.bdtt.sdk.wmsdk.TTAdNative;
import com.bdtt.sdk.wmsdk.TTFeedAd;
import com.bdtt.sdk.wmsdk.TTImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class InsertScreenFeedAdListener implements TTAdNative.FeedAdListener {
  final InsertScreenADPopupWindow window;

  final Activity activity;

  final List adList;

  final int index;

  final int retry;

  InsertScreenFeedAdListener(InsertScreenADPopupWindow window, Activity activity, List adList,
      int index, int retry) {
    this.window = window;
    this.activity = activity;
    this.adList = adList;
    this.index = index;
    this.retry = retry;
  }

  @Override
  public void onError(int i, String s) {
    window.loadNextSource(activity, adList, index, retry);
    MobclickAgent.onEvent(activity, "ad_tt_load_error_num");
  }

  @Override
  public void onFeedAdLoad(List<TTFeedAd> list) {
    // A null or empty list is treated like a load error, except that no error event is logged.
    if (list != null && list.size() > 0) {
      TTFeedAd ad = list.get(0);
      List<TTImage> images = ad.getImageList();
      // An ad with no images is still registered and shown; only the picture load is skipped.
      if (images != null && images.size() > 0) {
        TTImage image = images.get(0);
        Glide.with(activity).load(image.getImageUrl())
            .apply(new RequestOptions().centerCrop())
            .into(window.mImageAd);
      }
      ad.registerViewForInteraction(window.mFMADImgView, window.mImageAd, new FeedAdInteractionListener(this));
      window.mIvInsertADClose.setVisibility(View.VISIBLE);
      MobclickAgent.onEvent(activity, "ad_insert_tt_show_num");
      if (window.adListener != null) window.adListener.onAdLoaded();
    } else {
      window.loadNextSource(activity, adList, index, retry);
    }
  }
}

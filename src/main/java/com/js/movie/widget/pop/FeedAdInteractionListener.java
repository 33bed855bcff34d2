/*
 * Handles interaction callbacks for a feed ad registered by InsertScreenFeedAdListener. Only a
 * plain ad click does anything: it logs an analytics count against that listener's activity.
 */
package com.js.movie.widget.pop;

import android.view.View;

import com.bdtt.sdk.wmsdk.TTNativeAd;
import com.umeng.analytics.MobclickAgent;

class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {
  final InsertScreenFeedAdListener feedAdListener;

  FeedAdInteractionListener(InsertScreenFeedAdListener feedAdListener) {
    this.feedAdListener = feedAdListener;
  }

  @Override
  public void onAdClicked(View view, TTNativeAd ttNativeAd) {
    // Creative clicks and show callbacks are left empty, so this is the only event counted here.
    MobclickAgent.onEvent(feedAdListener.activity, "ad_insert_tt_click_num");
  }

  @Override
  public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
  }

  @Override
  public void onAdShow(TTNativeAd ttNativeAd) {
  }
}

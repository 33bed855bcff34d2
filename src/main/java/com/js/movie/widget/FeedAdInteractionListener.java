/*
 * Counts clicks on a feed ad registered by FeedAdLoadListener, using that listener's playing flag
 * and view to pick the counter and context. The show and creative-click callbacks do nothing.
 */
package com.js.movie.widget;

import android.view.View;

import com.bdtt.sdk.wmsdk.TTNativeAd;
import com.umeng.analytics.MobclickAgent;

class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final FeedAdLoadListener feedListener;
    FeedAdInteractionListener(FeedAdLoadListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {

    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // This flag was captured when the ad was requested, not read from the player when the
        // click happens.
        if (feedListener.playing) {
            String key1 = "ad_playing_tt_click_num";
            MobclickAgent.onEvent(feedListener.breakpointView.getContext(), key1);
        } else {
            String key2 = "ad_play_pause_tt_click_num";
            MobclickAgent.onEvent(feedListener.breakpointView.getContext(), key2);
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

    }
}

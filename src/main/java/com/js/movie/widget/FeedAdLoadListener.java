/*
 * Handles the result of a feed ad request made by the breakpoint view. A failed or empty result
 * makes the view try its next source. Otherwise the first ad's first image is shown in the view's
 * content image, and the container is registered for interaction. Show events are counted by
 * playing or paused state, and clicks go to FeedAdInteractionListener.
 */
package com.js.movie.widget;

import android.app.Activity;

import com.bdtt.sdk.wmsdk.TTAdNative;
import com.bdtt.sdk.wmsdk.TTFeedAd;
import com.bdtt.sdk.wmsdk.TTImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class FeedAdLoadListener implements TTAdNative.FeedAdListener {
        final VideoPlayerBreakpointADView breakpointView;

        final Activity activity;
        final boolean playing;
        final List sourceInfos;
    FeedAdLoadListener(
            VideoPlayerBreakpointADView breakpointView,
            Activity activity,
            List sourceInfos,
            boolean playing) {
        this.breakpointView = breakpointView;
        this.activity = activity;
        this.sourceInfos = sourceInfos;
        this.playing = playing;
    }
        @Override
        public void onError(int code, String message) {
            String key0 = "ad_tt_load_error_num";
            MobclickAgent.onEvent(activity, key0);
            breakpointView.loadNextSource(this.activity, this.sourceInfos, playing);
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            // A null or empty list is treated like a load error, except that no error event is
            // recorded.
            if (ads == null || ads.size() <= 0) {
                breakpointView.loadNextSource(this.activity, this.sourceInfos, playing);
                return;
            }
            // Only the first ad is used; the request built by the view asks for a single ad.
            TTFeedAd mTTAd = ads.get(0);
            List<TTImage> imageList = mTTAd.getImageList();
            if (imageList != null && imageList.size() > 0) {
                TTImage image = imageList.get(0);
                // Returns here when the activity is gone, so no image load, show event or
                // interaction registration happens.
                if (activity.isDestroyed()) {
                    return;
                }
                Glide.with(activity).load(image.getImageUrl())
                        .apply(new RequestOptions().centerCrop())
                        .into(breakpointView.mContentImageView);
            }
            // The show event is recorded even when the ad has no image.
            if (playing) {
                String key4 = "ad_playing_tt_show_num";
                MobclickAgent.onEvent(breakpointView.getContext(), key4);
            } else {
                String key5 = "ad_play_pause_tt_show_num";
                MobclickAgent.onEvent(breakpointView.getContext(), key5);
            }
            mTTAd.registerViewForInteraction(breakpointView.mRlBreakpointAds, breakpointView.mContentImageView, new FeedAdInteractionListener(this));
        }
    }

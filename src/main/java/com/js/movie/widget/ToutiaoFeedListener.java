package com.js.movie.widget;

import android.app.Activity;
import android.view.View;

import com.bdtt.sdk.wmsdk.TTAdNative;
import com.bdtt.sdk.wmsdk.TTFeedAd;
import com.bdtt.sdk.wmsdk.TTImage;
import com.bdtt.sdk.wmsdk.TTNativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.js.movie.bean.SourceInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 穿山甲（类型 3）信息流来源的结果：显示第一条广告的第一张图，点击交给 SDK；失败时换下一个来源
 */
class ToutiaoFeedListener implements TTAdNative.FeedAdListener {
    final FlowMediaADView flowView;
    final Activity activity;
    final List<SourceInfo> sourceInfos;
    final int width;
    final int height;

    ToutiaoFeedListener(FlowMediaADView flowView, Activity activity, List<SourceInfo> sourceInfos,
                        int width, int height) {
        this.flowView = flowView;
        this.activity = activity;
        this.sourceInfos = sourceInfos;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "ad_tt_load_error_num");
        flowView.tryNextSource(activity, sourceInfos, width, height);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            flowView.tryNextSource(activity, sourceInfos, width, height);
            return;
        }
        TTFeedAd ad = ads.get(0);
        List<TTImage> images = ad.getImageList();
        if (images != null && !images.isEmpty()) {
            Glide.with(activity).load(images.get(0).getImageUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(flowView.adImage);
        }
        ad.registerViewForInteraction(flowView.adContainer, flowView.adImage, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                if (flowView.listener != null) {
                    flowView.listener.onAdClicked(3);
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
            }
        });
        if (flowView.listener != null) {
            flowView.listener.onAdShown(3);
        }
    }
}

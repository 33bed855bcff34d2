package com.js.movie.widget;

import android.app.Activity;

import com.app.movie.AdEventListener;
import com.js.movie.bean.SourceInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 广点通（类型 1）来源的结果：失败时换下一个来源，渲染成功算一次展示
 */
class TencentAdListener implements AdEventListener {
    final FlowMediaADView flowView;
    final Activity activity;
    final List<SourceInfo> sourceInfos;
    final int width;
    final int height;

    TencentAdListener(FlowMediaADView flowView, Activity activity, List<SourceInfo> sourceInfos,
                      int width, int height) {
        this.flowView = flowView;
        this.activity = activity;
        this.sourceInfos = sourceInfos;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onLoadFailed(Object error) {
        MobclickAgent.onEvent(activity, "ad_tx_load_error_num");
        flowView.tryNextSource(activity, sourceInfos, width, height);
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onRendered() {
        if (flowView.listener != null) {
            flowView.listener.onAdShown(1);
        }
    }

    @Override
    public void onClicked() {
        if (flowView.listener != null) {
            flowView.listener.onAdClicked(1);
        }
    }

    @Override
    public void onClosed(Object adView) {
        if (flowView.listener != null) {
            flowView.listener.onAdClosed();
        }
    }
}

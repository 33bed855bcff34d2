package com.js.movie.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.app.movie.AdEventListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.R;

/**
 * 短视频列表广告行的模板广告：加载成功显示广告位，失败收起，用户关闭时移除广告
 */
class AdLoadCallback implements AdEventListener {

    final BaseViewHolder helper;

    AdLoadCallback(BaseViewHolder helper) {
        this.helper = helper;
    }

    private ViewGroup container() {
        return helper.getView(R.id.ll_soybean_ads);
    }

    @Override
    public void onLoadFailed(Object error) {
        if (container() != null) {
            container().setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaded() {
        if (container() != null) {
            container().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRendered() {
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onClosed(Object adView) {
        if (container() != null && adView instanceof View) {
            container().removeView((View) adView);
        }
    }
}

package com.app.movie;

/**
 * 广点通原生模板广告的加载、渲染、点击和关闭，由 manager.NativeAdLoader 转交给各广告位
 */
public interface AdEventListener {

    /**
     * 没有广告或拉取出错；error 可能为 null
     */
    void onLoadFailed(Object error);

    void onLoaded();

    void onRendered();

    void onClicked();

    void onClosed(Object adView);
}

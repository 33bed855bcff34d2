package com.js.movie.widget;

import com.app.movie.AdEventListener;
import com.js.movie.bean.AdsInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * 开屏原生广告的结果：拉取失败立即报无广告，广告关闭算开屏结束
 */
class AdsLoadListener implements AdEventListener {
    final SplashView splashView;
    final boolean isSplashTest;
    final int position;
    final AdsInfo adsInfo;

    AdsLoadListener(SplashView splashView, boolean isSplashTest, int position, AdsInfo adsInfo) {
        this.splashView = splashView;
        this.isSplashTest = isSplashTest;
        this.position = position;
        this.adsInfo = adsInfo;
    }

    @Override
    public void onLoadFailed(Object error) {
        // The 5 s time-out would report it again, so it is dropped here.
        splashView.handler.removeMessages(3000);
        if (splashView.skipListener != null) {
            splashView.skipListener.onNoAd();
        }
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onRendered() {
        MobclickAgent.onEvent(splashView.getContext(), "ad_splash_tx_show_num");
    }

    @Override
    public void onClicked() {
        MobclickAgent.onEvent(splashView.getContext(), "ad_splash_tx_click_num");
    }

    @Override
    public void onClosed(Object adView) {
        if (splashView.skipListener != null) {
            splashView.skipListener.onFinish();
        }
    }
}

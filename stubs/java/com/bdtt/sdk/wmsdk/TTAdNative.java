package com.bdtt.sdk.wmsdk;

import java.util.List;

/** Stand-in for the ByteDance ad SDK's TTAdNative: loads splash and feed ads. */
public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener);

    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface FeedAdListener {

        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}

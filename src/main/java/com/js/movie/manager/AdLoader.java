package com.js.movie.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.movie.AdEventListener;
import com.qq.e.ads.nativ.ADSize;

/**
 * 按位置加载原生广告：位置 1 是广点通原生模板广告，尺寸取自 com.js.movie.NativeAdLoader；
 * 其他位置没有可用的广告源，直接报加载失败
 */
public class AdLoader<T> {

    /** 广点通应用 id（占位值） */
    public static final String GDT_APP_ID = "YOUR_GDT_APP_ID";

    private NativeAdLoader gdtLoader;

    public void loadAd(int position, String posId, com.js.movie.NativeAdLoader<T> loader, ViewGroup container,
                       boolean autoPlayMuted, int count, int autoPlayPolicy, Activity activity,
                       AdEventListener listener) {
        if (position == 1 && loader != null && loader.getAdSize() instanceof ADSize) {
            if (gdtLoader == null) {
                gdtLoader = new NativeAdLoader();
            }
            gdtLoader.loadAd(activity, GDT_APP_ID, posId, (ADSize) loader.getAdSize(), container,
                    autoPlayMuted, count, autoPlayPolicy, listener);
        } else if (listener != null) {
            listener.onLoadFailed(null);
        }
    }

    public void destroy() {
        if (gdtLoader != null) {
            gdtLoader.destroyAd();
        }
    }
}

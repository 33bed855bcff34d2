/*
 * Starts a native ad request whose results reach the caller's ResultCallback through a
 * NativeAdListenerAdapter.
 */
package com.app.movie;

import android.app.Activity;
import android.os.Handler;

import com.qq.e.ads.nativ.NativeAD;

/**
 * @describe 原生广告加载
 */

public class NativeAdLoader {
  Handler handler = new Handler();

  /**
   * 加载广告
   */
  public void loadAd(final Activity activity, int sdkVersion, final String appId, final String posId, final int
      adCount, final ResultCallback callback) {
    // Only sdkVersion 1 issues a request; any other value does nothing, and the callback is never
    // called.
    if (sdkVersion == 1) {
      NativeAD mAdManager = new NativeAD(activity, appId, posId, new NativeAdListenerAdapter(this, callback));
      mAdManager.loadAD(adCount);
    }
  }
}

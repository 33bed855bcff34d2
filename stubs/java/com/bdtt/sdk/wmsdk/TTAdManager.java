package com.bdtt.sdk.wmsdk;

import android.content.Context;

/** Stand-in for the ByteDance ad SDK's TTAdManager: the SDK's settings and its ad loaders. */
public interface TTAdManager {

    TTAdManager setAppId(String appId);

    TTAdNative createAdNative(Context context);
}

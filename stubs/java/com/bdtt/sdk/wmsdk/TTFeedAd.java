package com.bdtt.sdk.wmsdk;

/** Stand-in for the ByteDance ad SDK's TTFeedAd: a native ad of a feed. */
public interface TTFeedAd extends TTNativeAd {
}

package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

/**
 * Stand-in for the GDT ad SDK's ContentAdData: an item of a content feed; items of type AD are
 * also NativeMediaADData.
 */
public interface ContentAdData {
    ContentAdType getType();
}

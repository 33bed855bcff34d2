package com.qq.e.ads;

/** Stand-in for the GDT ad SDK's ContentAdType: an item of a content feed is an ad or an article. */
public enum ContentAdType {
    AD, INFORMATION
}

package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK's NativeMediaADData: native ad data that may carry a video. */
public interface NativeMediaADData extends NativeADDataRef {

    boolean isVideoAD();

    void preLoadVideo();
}

package com.js.movie;

/**
 * 一次原生广告请求的尺寸：广点通用 ADSize，com.yf.ads 的横幅用 AdSizeSpec
 */
public class NativeAdLoader<T> {

    private T adSize;

    public NativeAdLoader() {
    }

    public NativeAdLoader(T adSize) {
        this.adSize = adSize;
    }

    public T getAdSize() {
        return adSize;
    }

    public void setAdSize(T adSize) {
        this.adSize = adSize;
    }
}

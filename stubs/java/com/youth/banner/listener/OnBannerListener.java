package com.youth.banner.listener;

/**
 * Stand-in for banner (com.youth.banner) OnBannerListener: a page was tapped; data is the page's
 * image as given to setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(Object data, int position);
}

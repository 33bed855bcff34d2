package com.yf.soybean.config;

import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * 播放设置：adRequestInterval 为两次请求广告的最短间隔（秒）；gifPlayMode、videoPlayMode 为自动播放的方式
 */
public class SoybeanConfigPlay {

    private String adRequestInterval;
    private String gifPlayMode;
    private String videoPlayMode;

    public void setAdRequestInterval(String adRequestInterval) {
        this.adRequestInterval = adRequestInterval;
    }

    public int getAdRequestIntervalInt() {
        return SoybeanContentInfoPlus.toInt(adRequestInterval);
    }

    public int getGifPlayModeInt() {
        return SoybeanContentInfoPlus.toInt(gifPlayMode);
    }

    public int getVideoPlayModeInt() {
        return SoybeanContentInfoPlus.toInt(videoPlayMode);
    }
}

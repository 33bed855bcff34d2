package com.yf.soybean.config;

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
        return toInt(adRequestInterval);
    }

    public int getGifPlayModeInt() {
        return toInt(gifPlayMode);
    }

    public int getVideoPlayModeInt() {
        return toInt(videoPlayMode);
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

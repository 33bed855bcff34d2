package com.yf.soybean.config;

import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * 一个引导位：status 为 1 时显示 imageUrl，点了打开 intent
 */
public class SoybeanConfigGuide {

    private String status;
    private String imageUrl;
    private String intent;

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public int getStatusActually() {
        return SoybeanContentInfoPlus.toInt(status);
    }
}

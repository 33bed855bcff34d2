package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 开屏等位置的广点通广告设置；from 为广告来源，style 为展示样式
 */
public class AdsInfo extends AdInfo {

    private int from;
    @SerializedName("gdt_id")
    private String gdtID;
    private int style;

    public int getFrom() {
        return from;
    }

    public String getGdtID() {
        return gdtID;
    }

    public int getStyle() {
        return style;
    }
}

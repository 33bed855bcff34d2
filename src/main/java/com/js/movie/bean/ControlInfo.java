package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 各位置的广点通广告设置
 */
public class ControlInfo {

    @SerializedName("hot_channel")
    private AdsInfo hotChannel;
    @SerializedName("video_pro")
    private AdsInfo videoPro;
    @SerializedName("video_insert")
    private AdsInfo videoInsert;

    public AdsInfo getHotChannel() {
        return hotChannel;
    }

    public AdsInfo getVideoPro() {
        return videoPro;
    }

    public AdsInfo getVideoInsert() {
        return videoInsert;
    }
}

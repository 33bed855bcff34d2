package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 第三方广告位配置接口的返回
 */
public class AdConfigResult {

    private int code;
    @SerializedName("data")
    private AdConfigInfo adConfigInfo;

    public int getCode() {
        return code;
    }

    public AdConfigInfo getAdConfigInfo() {
        return adConfigInfo;
    }
}

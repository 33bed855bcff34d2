package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 自有广告位配置接口的返回
 */
public class YrAdConfigResult {

    private int status;
    @SerializedName("data")
    private YrConfigInfo yrAdInfo;

    public int getStatus() {
        return status;
    }

    public YrConfigInfo getYrAdInfo() {
        return yrAdInfo;
    }
}

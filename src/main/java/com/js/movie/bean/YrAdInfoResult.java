package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 一个自有广告位的广告
 */
public class YrAdInfoResult {

    private int status;
    @SerializedName("data")
    private YrAdInfo yrAdInfo;

    public int getStatus() {
        return status;
    }

    public YrAdInfo getYrAdInfo() {
        return yrAdInfo;
    }
}

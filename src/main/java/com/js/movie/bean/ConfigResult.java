package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 应用配置接口的返回
 */
public class ConfigResult {

    private int code;
    @SerializedName("data")
    private ConfigInfo configInfo;

    public int getCode() {
        return code;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }
}

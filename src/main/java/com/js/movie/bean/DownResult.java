package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 缓存地址接口的返回：status 为 0 时 down_uri 是新的下载地址
 */
public class DownResult {

    private int status;
    @SerializedName("down_uri")
    private String downUri;

    public int getStatus() {
        return status;
    }

    public String getDownUri() {
        return downUri;
    }
}

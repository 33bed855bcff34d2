package com.js.movie.bean;

/**
 * 豆子频道
 */
public class SoybeanColumnList {

    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}

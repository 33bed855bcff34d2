/*
 * Holds start-up data that Gson maps to and from the short JSON keys ri, vs, qt and tm. The
 * constructor sets all four fields, and each field has a plain getter and setter.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

public class StartInfo {

    /**
     * 渠道id
     */
    @SerializedName(value = "ri")
    private String channel;
    /**
     * 版本号
     */
    @SerializedName(value = "vs")
    private String version;
    /**
     * Serialized under key qt as an int, so an absent key leaves 0.
     */
    @SerializedName(value = "qt")
    private int lastTime;
    /**
     * Serialized under key tm as a long, so it can hold values wider than the int beside it.
     */
    @SerializedName(value = "tm")
    private long lastStartTime;

    /**
     * Sets every field at once; there is no no-argument constructor, so Gson has to build
     * instances without calling one.
     */
    public StartInfo(String channel, String version, int lastTime, long lastStartTime) {
        this.channel = channel;
        this.version = version;
        this.lastTime = lastTime;
        this.lastStartTime = lastStartTime;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }
}

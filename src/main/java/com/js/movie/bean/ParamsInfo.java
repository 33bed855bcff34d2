/*
 * Holds two host strings read from JSON by Gson: host uses its own field name as the key, while
 * liveHost is filled from the live_host key.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

public class ParamsInfo {
    private String host;
    @SerializedName("live_host")
    private String liveHost;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getLiveHost() {
        return liveHost;
    }

    public void setLiveHost(String liveHost) {
        this.liveHost = liveHost;
    }
}

/*
 * Adds to SoybeanBaseResult a list of SoybeanColumnList items. The list is read from the JSON key
 * columnList into channelList and returned by getChannelInfos.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoybeanChannelResult extends SoybeanBaseResult {

    @SerializedName("columnList")
    private List<SoybeanColumnList> channelList;

    public List<SoybeanColumnList> getChannelInfos() {
        return channelList;
    }

    public void setChannelInfos(List<SoybeanColumnList> channelList) {
        this.channelList = channelList;
    }
}

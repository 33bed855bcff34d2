/*
 * Packs one download record into a flat object: channel, version, a download state, an int under
 * the m3u8 key, video and table ids, video name, index, type and time. Gson writes each field
 * under the short key in its annotation, so the JSON shows ri, vs, op and so on instead of the
 * field names. All ten values come in through the constructor, and the setters allow later
 * changes.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

public class DownErrorInfo {

    @SerializedName("ri")
    private String channel;
    @SerializedName("vs")
    private String version;
    @SerializedName("op")
    private int downState;
    /**
     * An int stored under the key m3u8; only that key appears in JSON, while the field name stays
     * isM3ud.
     */
    @SerializedName("m3u8")
    private int isM3ud;
    @SerializedName("vid")
    private String videoId;
    @SerializedName("qkid")
    private String tableId;
    @SerializedName("vname")
    private String videoName;
    @SerializedName("index")
    private String videoIndex;
    @SerializedName("type")
    private String videoType;
    /**
     * Held as a String, so its format is whatever the caller passes to the constructor.
     */
    @SerializedName("tm")
    private String time;

    /**
     * Eight of the ten parameters are Strings, so swapping two of them still compiles. Callers
     * must keep this exact order, for example videoId before tableId and videoName before
     * videoIndex.
     */
    public DownErrorInfo(String channel, String version, int downState, int isM3ud, String videoId,
                         String tableId, String videoName, String videoIndex, String videoType, String time) {
        this.channel = channel;
        this.version = version;
        this.downState = downState;
        this.isM3ud = isM3ud;
        this.videoId = videoId;
        this.tableId = tableId;
        this.videoName = videoName;
        this.videoIndex = videoIndex;
        this.videoType = videoType;
        this.time = time;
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

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public int getIsM3ud() {
        return isM3ud;
    }

    public void setIsM3ud(int isM3ud) {
        this.isM3ud = isM3ud;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(String videoIndex) {
        this.videoIndex = videoIndex;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

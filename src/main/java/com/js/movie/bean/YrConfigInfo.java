/*
 * Holds a set of integer settings that Gson maps from snake_case keys. These are two full-screen
 * positions, my_watch, offline_cache, recording_above, video_details and ten home_menu slots
 * numbered 1 to 10. Each field is a primitive int, so a key missing from the JSON leaves 0.
 * Getters and setters read and write the stored value with no checks or conversion, so any meaning
 * given to particular numbers lives in the callers.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

public class YrConfigInfo {

    /**
     * The key spelling in each annotation must match the JSON exactly. Renaming the Java field
     * alone does not change which key Gson reads.
     */
    @SerializedName("full_screen_right")
    private int fullScreenRight;
    @SerializedName("full_screen_bottom")
    private int fullScreenBottom;
    @SerializedName("my_watch")
    private int myWatch;
    @SerializedName("offline_cache")
    private int offlineCache;
    @SerializedName("recording_above")
    private int recordingAbove;
    @SerializedName("video_details")
    private int videoDetails;
    /**
     * The ten home_menu values are separate fields, not an array. Adding an eleventh slot needs a
     * new field, annotation, getter and setter.
     */
    @SerializedName("home_menu_1")
    private int homeMenu1;
    @SerializedName("home_menu_2")
    private int homeMenu2;
    @SerializedName("home_menu_3")
    private int homeMenu3;
    @SerializedName("home_menu_4")
    private int homeMenu4;
    @SerializedName("home_menu_5")
    private int homeMenu5;
    @SerializedName("home_menu_6")
    private int homeMenu6;
    @SerializedName("home_menu_7")
    private int homeMenu7;
    @SerializedName("home_menu_8")
    private int homeMenu8;
    @SerializedName("home_menu_9")
    private int homeMenu9;
    @SerializedName("home_menu_10")
    private int homeMenu10;

    /**
     * The getter names follow the field names rather than the JSON keys, so getFullScreenRight
     * returns the value read from full_screen_right.
     */
    public int getFullScreenRight() {
        return fullScreenRight;
    }

    public void setFullScreenRight(int fullScreenRight) {
        this.fullScreenRight = fullScreenRight;
    }

    public int getFullScreenBottom() {
        return fullScreenBottom;
    }

    public void setFullScreenBottom(int fullScreenBottom) {
        this.fullScreenBottom = fullScreenBottom;
    }

    public int getMyWatch() {
        return myWatch;
    }

    public void setMyWatch(int myWatch) {
        this.myWatch = myWatch;
    }

    public int getOfflineCache() {
        return offlineCache;
    }

    public void setOfflineCache(int offlineCache) {
        this.offlineCache = offlineCache;
    }

    public int getRecordingAbove() {
        return recordingAbove;
    }

    public void setRecordingAbove(int recordingAbove) {
        this.recordingAbove = recordingAbove;
    }

    public int getVideoDetails() {
        return videoDetails;
    }

    public void setVideoDetails(int videoDetails) {
        this.videoDetails = videoDetails;
    }

    /**
     * Each homeMenuN getter maps to key home_menu_N. For example, getHomeMenu3 returns the value
     * read from home_menu_3, or 0 if that key was absent.
     */
    public int getHomeMenu1() {
        return homeMenu1;
    }

    public void setHomeMenu1(int homeMenu1) {
        this.homeMenu1 = homeMenu1;
    }

    public int getHomeMenu2() {
        return homeMenu2;
    }

    public void setHomeMenu2(int homeMenu2) {
        this.homeMenu2 = homeMenu2;
    }

    public int getHomeMenu3() {
        return homeMenu3;
    }

    public void setHomeMenu3(int homeMenu3) {
        this.homeMenu3 = homeMenu3;
    }

    public int getHomeMenu4() {
        return homeMenu4;
    }

    public void setHomeMenu4(int homeMenu4) {
        this.homeMenu4 = homeMenu4;
    }

    public int getHomeMenu5() {
        return homeMenu5;
    }

    public void setHomeMenu5(int homeMenu5) {
        this.homeMenu5 = homeMenu5;
    }

    public int getHomeMenu6() {
        return homeMenu6;
    }

    public void setHomeMenu6(int homeMenu6) {
        this.homeMenu6 = homeMenu6;
    }

    public int getHomeMenu7() {
        return homeMenu7;
    }

    public void setHomeMenu7(int homeMenu7) {
        this.homeMenu7 = homeMenu7;
    }

    public int getHomeMenu8() {
        return homeMenu8;
    }

    public void setHomeMenu8(int homeMenu8) {
        this.homeMenu8 = homeMenu8;
    }

    public int getHomeMenu9() {
        return homeMenu9;
    }

    public void setHomeMenu9(int homeMenu9) {
        this.homeMenu9 = homeMenu9;
    }

    /**
     * The last of the ten slots. There is no index-based accessor, so code that picks a slot by
     * number must branch over these getters itself.
     */
    public int getHomeMenu10() {
        return homeMenu10;
    }

    public void setHomeMenu10(int homeMenu10) {
        this.homeMenu10 = homeMenu10;
    }
}

/*
 * Describes one bottom navigation tab as delivered in JSON: display flags, bubble popup settings
 * with a list of BubbleInfo entries, icon strings for the normal and selected states, a type and a
 * url. Gson fills the fields by the annotated keys or by field name. Flags stay raw ints, and any
 * key missing from the JSON leaves ints at 0 and strings and the list null. The class holds no
 * logic, so callers interpret every value.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 底部tabBar信息
 */
public class BottomTabInfo {

    /*是否显示页面标题*/
    @SerializedName("is_show_title")
    private int isShowTitle;
    //是否全屏显示页面图标
    @SerializedName("is_full_screen")
    private int isFullScreen;
    //活动是否开启
    @SerializedName("is_activity_open")
    private int isActivityOpen;
    //是否显示气泡
    @SerializedName("is_show_bubble")
    private int isShowBubble;
    /**
     * Read from bubble_show_time as given; no unit conversion happens here.
     */
    @SerializedName("bubble_show_time")
    private int bubbleShowTime;
    /**
     * This field is filled from bubble_content_show_time, not from a key named after an interval,
     * so renaming the key must keep that mapping.
     */
    @SerializedName("bubble_content_show_time")
    private int bubbleIntervalTime;
    //气泡信息
    @SerializedName("bubble_info")
    private List<BubbleInfo> bubbles;
    //普通图标
    @SerializedName("icon_grey")
    private String iconNormal;
    //选中图标
    @SerializedName("icon_colorful")
    private String iconSelected;
    /**
     * type and url have no annotation, so Gson matches them by their field names.
     */
    private int type;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBubbleIntervalTime() {
        return bubbleIntervalTime;
    }

    public void setBubbleIntervalTime(int bubbleIntervalTime) {
        this.bubbleIntervalTime = bubbleIntervalTime;
    }

    public int getBubbleShowTime() {
        return bubbleShowTime;
    }

    public void setBubbleShowTime(int bubbleShowTime) {
        this.bubbleShowTime = bubbleShowTime;
    }

    public int getIsShowBubble() {
        return isShowBubble;
    }

    public void setIsShowBubble(int isShowBubble) {
        this.isShowBubble = isShowBubble;
    }

    public List<BubbleInfo> getBubbles() {
        return bubbles;
    }

    public void setBubbles(List<BubbleInfo> bubbles) {
        this.bubbles = bubbles;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(int isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }

    public void setIsFullScreen(int isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public int getIsActivityOpen() {
        return isActivityOpen;
    }

    public void setIsActivityOpen(int isActivityOpen) {
        this.isActivityOpen = isActivityOpen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIconNormal() {
        return iconNormal;
    }

    public void setIconNormal(String iconNormal) {
        this.iconNormal = iconNormal;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    /**
     * Non-static inner class for one bubble entry; content and image have no annotations and are
     * matched by field name.
     */
    public class BubbleInfo {
        //气泡文字
        private String content;
        //气泡图
        private String image;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

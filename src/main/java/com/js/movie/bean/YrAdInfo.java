/*
 * Describes one ad plan that Gson reads from JSON. It holds its id, text, link, display and click
 * settings, the target app's package and name, a position and group, a list of YrResourceInfo
 * entries and an untyped custom block. The flags that read like yes or no values are kept as ints,
 * and every getter returns the stored value unchanged. Because the fields are primitives, absent
 * int keys become 0, while absent strings, the list and the custom object stay null.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YrAdInfo {

    /**
     * 广告id
     */
    @SerializedName(value = "planid")
    private int planId;
    /**
     * 广告标题
     */
    @SerializedName(value = "plantitle")
    private String title;
    /**
     * plandes 广告描述
     */
    @SerializedName(value = "plandes")
    private String brief;
    /**
     * 链接地址
     */
    @SerializedName(value = "link")
    private String link;
    /**
     * 图片展示时间
     */
    @SerializedName(value = "image_show_time")
    private int imageShowTime;
    /**
     * 点击行为
     */
    @SerializedName(value = "click_type")
    private int clickType;
    /**
     * 广告包名
     */
    @SerializedName(value = "app_package")
    private String appPackage;
    /**
     * 是否自动打开应用
     */
    @SerializedName(value = "is_start")
    private int isOpenApp;
    /**
     * is_show_title 是否显示标题
     */
    @SerializedName(value = "is_show_title")
    private int isShowTitle;
    /**
     * is_full_screen 是否全屏
     */
    @SerializedName(value = "is_full_screen")
    private int isFullScreen;
    /**
     * 广告位置
     */
    @SerializedName(value = "ad_position")
    private int adPosition;
    /**
     * 广告数据列表
     */
    @SerializedName(value = "ad_source")
    private List<YrResourceInfo> resourceInfos;
    /**
     * Declared as Object, so Gson fills it with whatever generic structure the JSON holds, such as
     * a map, list, string, Double or Boolean. Callers must check its type before casting.
     */
    @SerializedName(value = "ad_custom")
    private Object adCustom;
    /**
     * A primitive int, so a missing group_id reads as 0 and cannot be told apart from a real 0.
     */
    @SerializedName(value = "group_id")
    private int groupId;
    /**
     * Read from app_name. It stays null when the key is absent.
     */
    @SerializedName(value = "app_name")
    private String appName;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The unit of this time is not fixed by this class. It is the raw int from image_show_time.
     */
    public int getImageShowTime() {
        return imageShowTime;
    }

    public void setImageShowTime(int imageShowTime) {
        this.imageShowTime = imageShowTime;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    /**
     * Returns the raw int from is_start without turning it into a boolean, so callers compare it
     * against the values the server sends. The same holds for isShowTitle and isFullScreen.
     */
    public int getIsOpenApp() {
        return isOpenApp;
    }

    public void setIsOpenApp(int isOpenApp) {
        this.isOpenApp = isOpenApp;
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

    /**
     * Null when ad_source is missing, and empty when the JSON array is empty. Callers must handle
     * both cases.
     */
    public List<YrResourceInfo> getResourceInfos() {
        return resourceInfos;
    }

    public void setResourceInfos(List<YrResourceInfo> resourceInfos) {
        this.resourceInfos = resourceInfos;
    }

    public Object getAdCustom() {
        return adCustom;
    }

    public void setAdCustom(Object adCustom) {
        this.adCustom = adCustom;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }
}

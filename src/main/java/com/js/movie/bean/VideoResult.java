/*
 * Holds one block of video list data: a response code, message and mode, a list of VideoBean
 * items, a separate banner entry, tab text fields and an advertising image. It also keeps display
 * state, such as colour, top or bottom tab placement, page number and whether the banner is
 * rolling. No field carries an annotation, so any JSON mapping uses the field names exactly as
 * written, the snake_case ones included.
 */
package com.js.movie.bean;

import java.util.List;

public class VideoResult {

    /**
     * 轮播是否正在轮播
     */
    private boolean isBannerRunning;
    /**
     * The underscore names are kept in the accessors too, for example getTab_title and
     * setTab_title, so any JSON keys must use the same spelling.
     */
    private String adv_img;
    private String tab_title;
    private String tab_info;
    private String tab_enter;
    private String tab_refresh;
    /**
     * A single VideoBean kept apart from the data list. It is null until it is set.
     */
    private VideoBean banner;
    /**
     * 颜色
     */
    private int color;
    /**
     * 是否是顶部的tab
     */
    private boolean isTopTab;
    /**
     * 是否是底部的tab
     */
    private boolean isBottomTab;
    /**
     * 页码
     */
    private int pager;

    /**
     * 状态
     */
    private int code;
    /**
     * 信息
     */
    private String msg;
    /**
     * No value range is enforced here, so callers define what each int means.
     */
    private int mode;
    /**
     * 数据主体
     */
    private List<VideoBean> data;

    /**
     * The boolean accessors drop the is prefix in their setters, so setBannerRunning writes
     * isBannerRunning, and setTopTab and setBottomTab follow the same pattern.
     */
    public boolean isBannerRunning() {
        return isBannerRunning;
    }

    public void setBannerRunning(boolean bannerRunning) {
        isBannerRunning = bannerRunning;
    }

    public String getAdv_img() {
        return adv_img;
    }

    public void setAdv_img(String adv_img) {
        this.adv_img = adv_img;
    }

    public String getTab_title() {
        return tab_title;
    }

    public void setTab_title(String tab_title) {
        this.tab_title = tab_title;
    }

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }

    public String getTab_enter() {
        return tab_enter;
    }

    public void setTab_enter(String tab_enter) {
        this.tab_enter = tab_enter;
    }

    public String getTab_refresh() {
        return tab_refresh;
    }

    public void setTab_refresh(String tab_refresh) {
        this.tab_refresh = tab_refresh;
    }

    public VideoBean getBanner() {
        return banner;
    }

    public void setBanner(VideoBean banner) {
        this.banner = banner;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isTopTab() {
        return isTopTab;
    }

    public void setTopTab(boolean topTab) {
        isTopTab = topTab;
    }

    public boolean isBottomTab() {
        return isBottomTab;
    }

    public void setBottomTab(boolean bottomTab) {
        isBottomTab = bottomTab;
    }

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the stored list reference itself, so changes made by callers show up in this object.
     * The result is null if no list was set.
     */
    public List<VideoBean> getData() {
        return data;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }
}

/*
 * Describes how one ad slot is drawn. It holds an int location and string switches for whether the
 * title, button, icon, name and detail parts are shown, plus the ad's pid, name and type.
 */
package com.js.movie.bean;

/*
 * 豆苗广告信息
 */
public class SoybeanADInfo {
    /**
     * Held as an int, so it is 0 until set.
     */
    private int location;
    /**
     * The is_show_ flags are strings rather than booleans, so callers compare text. A flag that
     * was never set is null, not false.
     */
    private String is_show_title;
    private String is_show_button;
    private String is_show_icon;
    private String is_show_name;
    private String is_show_detail;
    private String pid;
    private String name;
    /**
     * Uses the same snake_case name as in PlayingAdsInfo, though this class extends nothing and
     * shares no fields with it.
     */
    private String ad_type;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getIs_show_title() {
        return is_show_title;
    }

    public void setIs_show_title(String is_show_title) {
        this.is_show_title = is_show_title;
    }

    public String getIs_show_button() {
        return is_show_button;
    }

    public void setIs_show_button(String is_show_button) {
        this.is_show_button = is_show_button;
    }

    public String getIs_show_icon() {
        return is_show_icon;
    }

    public void setIs_show_icon(String is_show_icon) {
        this.is_show_icon = is_show_icon;
    }

    public String getIs_show_name() {
        return is_show_name;
    }

    public void setIs_show_name(String is_show_name) {
        this.is_show_name = is_show_name;
    }

    public String getIs_show_detail() {
        return is_show_detail;
    }

    public void setIs_show_detail(String is_show_detail) {
        this.is_show_detail = is_show_detail;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }
}

/*
 * Extends AdInfo with five extra values: pid, first_show, ad_type, ad_duration and show_num.
 */
package com.js.movie.bean;

public class PlayingAdsInfo extends AdInfo {
    /**
     * Every added value is a String, including duration and show count. Any numeric use needs
     * parsing by the caller, and a value that was never set stays null.
     */
    private String pid;
    private String first_show;
    private String ad_type;
    private String ad_duration;
    private String show_num;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFirst_show() {
        return first_show;
    }

    public void setFirst_show(String first_show) {
        this.first_show = first_show;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_duration() {
        return ad_duration;
    }

    public void setAd_duration(String ad_duration) {
        this.ad_duration = ad_duration;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }
}

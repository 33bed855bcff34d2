/*
 * Holds two int style settings decoded by Gson from home_page and details_page; a missing key
 * leaves the value 0.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页与详情页风格设置
 */

public class SoybeanInfo {
    @SerializedName("home_page")
    private int homePage;
    @SerializedName("details_page")
    private int detailsPage;

    public int getHomePage() {
        return homePage;
    }

    public void setHomePage(int homePage) {
        this.homePage = homePage;
    }

    public int getDetailsPage() {
        return detailsPage;
    }

    public void setDetailsPage(int detailsPage) {
        this.detailsPage = detailsPage;
    }
}

/*
 * Describes one ad resource entry that Gson reads from the JSON keys ad_id, ad_title, ad_subtitle,
 * ad_img and button_name. YrAdInfo keeps a list of these entries under ad_source.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

public class YrResourceInfo {

    /**
     * 广告id
     */
    @SerializedName(value = "ad_id")
    private int adId;
    /**
     * 广告标题
     */
    @SerializedName(value = "ad_title")
    private String adTitle;
    /**
     * 广告副标题
     */
    @SerializedName(value = "ad_subtitle")
    private String adSubtitle;
    /**
     * 广告图片地址
     */
    @SerializedName(value = "ad_img")
    private String adImg;
    /**
     * 按钮名称
     */
    @SerializedName(value = "button_name")
    private String buttonName;

    /**
     * Returns 0 when ad_id was missing, while the String fields stay null instead.
     */
    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdSubtitle() {
        return adSubtitle;
    }

    public void setAdSubtitle(String adSubtitle) {
        this.adSubtitle = adSubtitle;
    }

    /**
     * Returns the image address text as received, with no check of its format.
     */
    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}

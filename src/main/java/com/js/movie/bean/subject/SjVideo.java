package com.js.movie.bean.subject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 专题或片库里的一部影片（或一个专题）。type 决定它在列表里的样子
 */
public class SjVideo implements Serializable {

    private int id;
    private int pid;
    private int type;
    private String title;
    private String sub_title;
    private String img_url;
    private String v_img_url;
    private String index;
    private String quality;
    private String score;
    private String actor;
    private String director;
    private String genres;
    @SerializedName("ads_from")
    private int adsFrom;

    public SjVideo(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getV_img_url() {
        return v_img_url;
    }

    public String getIndex() {
        return index;
    }

    public String getQuality() {
        return quality;
    }

    public String getScore() {
        return score;
    }

    public String getActor() {
        return actor;
    }

    public String getDirector() {
        return director;
    }

    public String getGenres() {
        return genres;
    }

    public int getAdsFrom() {
        return adsFrom;
    }
}

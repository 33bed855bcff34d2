package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 详情页的一部影片
 */
public class VideoInfo {

    private int id;
    private int index;
    private String title;
    private String clarity;
    private String grade;
    private String des;
    private String description;
    private String pic;
    @SerializedName("v_pic")
    private String vPic;
    private String type;
    @SerializedName("next_refresh_time")
    private String nextRefreshTime;
    private String actor;
    private String country;
    private boolean lock;

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getClarity() {
        return clarity;
    }

    public String getGrade() {
        return grade;
    }

    public String getDes() {
        return des;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public String getNextRefreshTime() {
        return nextRefreshTime;
    }

    public String getActor() {
        return actor;
    }

    public String getCountry() {
        return country;
    }

    public boolean isLock() {
        return lock;
    }

    public String getvPic() {
        return vPic;
    }
}

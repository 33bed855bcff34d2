package com.js.movie.bean.search;

/**
 * 搜索到的一部影片
 */
public class SVideo {

    private String id;
    private String title;
    private String img;
    private String score;
    private String type;
    private String update;
    private String actor;
    private String area;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdate() {
        return update;
    }

    public String getActor() {
        return actor;
    }

    public String getArea() {
        return area;
    }

    public String getTime() {
        return time;
    }
}

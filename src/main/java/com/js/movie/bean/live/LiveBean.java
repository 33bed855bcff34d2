package com.js.movie.bean.live;

/**
 * 直播列表里的一行：分组标题（type 1）、广告（type 2）或一个频道
 */
public class LiveBean {

    private String id;
    private String title;
    private String img_url;
    private int type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

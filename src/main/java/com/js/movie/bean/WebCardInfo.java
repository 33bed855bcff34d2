package com.js.movie.bean;

/**
 * 分类页的一个排行卡片
 */
public class WebCardInfo {
    private int id;

    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

package com.yf.soybean.bean;

/**
 * 上报的一次内容浏览、点赞或分享
 */
public class SoybeanViewStatBean {

    private String content_id;
    private String content_title;
    private int content_type;
    private String times;

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}

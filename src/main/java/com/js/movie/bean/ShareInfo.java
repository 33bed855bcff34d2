package com.js.movie.bean;

/**
 * 分享设置
 */
public class ShareInfo {

    private String title;
    private String sub_title;
    private String img;
    private String url;
    private String video_share_url;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_share_url() {
        return video_share_url;
    }
}

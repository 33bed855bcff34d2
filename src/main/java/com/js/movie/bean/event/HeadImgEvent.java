package com.js.movie.bean.event;

/**
 * 首页头图换了，imgUrl 为新图
 */
public class HeadImgEvent {

    private String imgUrl;

    public HeadImgEvent(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

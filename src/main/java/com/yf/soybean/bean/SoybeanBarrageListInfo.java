package com.yf.soybean.bean;

/**
 * 一条弹幕
 */
public class SoybeanBarrageListInfo {

    private String avatar;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }
}

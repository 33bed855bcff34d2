package com.yf.soybean.bean;

/**
 * 豆子首页的一个页签
 */
public class SoybeanTabResult {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

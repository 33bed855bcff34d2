package com.yf.soybean.bean;

import java.util.List;

/**
 * 豆子栏目的一页内容；domain 为封面等相对地址的前缀
 */
public class HomeColumnPageResponse {

    private String domain;
    private int scenes;
    private List<SoybeanContentInfoPlus> list;

    public String getDomain() {
        return domain;
    }

    public int getScenes() {
        return scenes;
    }

    public List<SoybeanContentInfoPlus> getList() {
        return list;
    }
}

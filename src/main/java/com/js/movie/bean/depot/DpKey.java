package com.js.movie.bean.depot;

/**
 * 卡片上的一个筛选入口：标题和它预选的筛选项
 */
public class DpKey {

    private String title;
    private DKey key;

    public String getTitle() {
        return title;
    }

    public DKey getKey() {
        return key;
    }
}

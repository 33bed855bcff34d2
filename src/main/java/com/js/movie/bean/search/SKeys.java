package com.js.movie.bean.search;

import java.util.List;

/**
 * 热门搜索词
 */
public class SKeys {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}

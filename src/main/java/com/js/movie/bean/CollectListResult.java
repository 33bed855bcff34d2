package com.js.movie.bean;

import java.util.List;

/**
 * 看单列表接口的返回
 */
public class CollectListResult {

    private int code;
    private List<CollectInfo> data;

    public int getCode() {
        return code;
    }

    public List<CollectInfo> getData() {
        return data;
    }
}

package com.js.movie.bean.search;

import java.util.List;

/**
 * 搜索结果；cypher 不为空时结果经过加密
 */
public class SResult {

    private int code;
    private String key;
    private String cypher;
    private List<SVideo> data;

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getCypher() {
        return cypher;
    }

    public List<SVideo> getData() {
        return data;
    }
}

package com.yf.soybean.bean;

import java.util.List;

/**
 * 豆子首页的页签
 */
public class SoybeanTabListResult {

    private List<SoybeanTabResult> list;

    public List<SoybeanTabResult> getList() {
        return list;
    }
}

package com.js.movie.bean.channel;

import java.util.List;

/**
 * 频道列表接口的返回
 */
public class CResult {

    private int status;
    private List<CBean> cars;

    public int getStatus() {
        return status;
    }

    public List<CBean> getCars() {
        return cars;
    }
}

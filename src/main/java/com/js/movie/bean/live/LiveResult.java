package com.js.movie.bean.live;

import java.util.List;

/**
 * 直播频道列表的返回，按分组
 */
public class LiveResult {

    private int code;
    private List<LiveItem> data;

    public int getCode() {
        return code;
    }

    public List<LiveItem> getData() {
        return data;
    }

    /**
     * 一个分组
     */
    public static class LiveItem {

        private String title;
        private List<LiveBean> data;

        public String getTitle() {
            return title;
        }

        public List<LiveBean> getData() {
            return data;
        }
    }
}

package com.js.movie.cinema.bean;

import java.util.List;

/**
 * 搜索影院的返回
 */
public class CinemaSearchInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CinemaInfo> cinameList;

        public List<CinemaInfo> getCinameList() {
            return cinameList;
        }
    }
}

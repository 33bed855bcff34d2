package com.js.movie.cinema.bean;

import java.util.List;

/**
 * 影院首页的返回
 */
public class HomeCinemaInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SlideInfo> slide;
        private List<CinemaInfo> cinameList;

        public List<SlideInfo> getSlide() {
            return slide;
        }

        public List<CinemaInfo> getCinameList() {
            return cinameList;
        }
    }
}

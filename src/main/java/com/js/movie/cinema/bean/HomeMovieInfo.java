package com.js.movie.cinema.bean;

import java.util.List;

/**
 * 电影首页的返回
 */
public class HomeMovieInfo {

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
        private List<MovieItemInfo> movieList;

        public List<SlideInfo> getSlide() {
            return slide;
        }

        public List<MovieItemInfo> getMovieList() {
            return movieList;
        }
    }
}

package com.js.movie.cinema.bean;

/**
 * 电影详情的返回
 */
public class MovieDetailInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MovieItemInfo movieInfo;

        public MovieItemInfo getMovieInfo() {
            return movieInfo;
        }
    }
}

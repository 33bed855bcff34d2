package com.js.movie.cinema.bean;

import java.util.List;

/**
 * 搜索电影的返回
 */
public class MovieSearchInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MovieItemInfo> movieList;

        public List<MovieItemInfo> getMovieList() {
            return movieList;
        }
    }
}

package com.js.movie.cinema.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 电影首页的一行：1 轮播，2 热映，3、4 空
 */
public class MovieHomeInfo implements MultiItemEntity {

    private int type;
    private List<SlideInfo> slideList;
    private List<MovieItemInfo> movieList;

    public void setType(int type) {
        this.type = type;
    }

    public List<SlideInfo> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<SlideInfo> slideList) {
        this.slideList = slideList;
    }

    public List<MovieItemInfo> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<MovieItemInfo> movieList) {
        this.movieList = movieList;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

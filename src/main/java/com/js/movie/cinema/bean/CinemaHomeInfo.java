package com.js.movie.cinema.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 影院首页的一行：1 轮播，2 影院列表，3、4 空
 */
public class CinemaHomeInfo implements MultiItemEntity {

    private int type;
    private List<SlideInfo> slideList;
    private List<CinemaInfo> cinameList;

    public void setType(int type) {
        this.type = type;
    }

    public List<SlideInfo> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<SlideInfo> slideList) {
        this.slideList = slideList;
    }

    public List<CinemaInfo> getCinameList() {
        return cinameList;
    }

    public void setCinameList(List<CinemaInfo> cinameList) {
        this.cinameList = cinameList;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

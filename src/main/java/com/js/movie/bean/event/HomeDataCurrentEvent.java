package com.js.movie.bean.event;

/**
 * 首页切到第 index 个卡片
 */
public class HomeDataCurrentEvent {

    private int index;

    public HomeDataCurrentEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

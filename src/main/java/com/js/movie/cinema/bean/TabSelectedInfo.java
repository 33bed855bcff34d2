package com.js.movie.cinema.bean;

/**
 * 切到影讯的第 selectPosition 个页签
 */
public class TabSelectedInfo {

    private int selectPosition;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}

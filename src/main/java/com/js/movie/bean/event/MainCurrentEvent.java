package com.js.movie.bean.event;

/**
 * 主界面切到第 position 个页签
 */
public class MainCurrentEvent {

    private int position;

    public MainCurrentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

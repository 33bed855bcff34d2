package com.js.movie.bean.live;

/**
 * 一个直播频道的播放地址
 */
public class LiveVideo {

    private int code;
    private String playurl;

    public int getCode() {
        return code;
    }

    public String getPlayurl() {
        return playurl;
    }
}

package com.js.movie.bean;

/**
 * 豆子接口返回的公共部分
 */
public class SoybeanBaseResult {

    private int code;
    private int status;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}

package com.js.movie.cinema.bean;

/**
 * 影院接口的通用返回
 */
public class BaseResult<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

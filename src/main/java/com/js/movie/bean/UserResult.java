package com.js.movie.bean;

/**
 * 登录、修改资料等接口的返回
 */
public class UserResult {

    private int code;
    private String msg;
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getData() {
        return data;
    }
}

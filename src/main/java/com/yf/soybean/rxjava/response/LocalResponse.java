package com.yf.soybean.rxjava.response;

/**
 * 豆子接口的返回：status 为 0 时 data 有效
 */
public class LocalResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

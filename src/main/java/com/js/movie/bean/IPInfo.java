package com.js.movie.bean;

/**
 * IP 地址查询的返回：type 为这个 IP 所在地区的类型码
 */
public class IPInfo {

    private int status;
    private int type;
    private String city;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCity() {
        return city;
    }
}

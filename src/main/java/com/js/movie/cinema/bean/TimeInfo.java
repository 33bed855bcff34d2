package com.js.movie.cinema.bean;

import java.io.Serializable;

/**
 * 一个场次；status 为 1 时可购票
 */
public class TimeInfo implements Serializable {

    private int status;
    private String start_time;
    private String end_time;
    private String type;
    private String office;
    private String price;

    public int getStatus() {
        return status;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getType() {
        return type;
    }

    public String getOffice() {
        return office;
    }

    public String getPrice() {
        return price;
    }
}

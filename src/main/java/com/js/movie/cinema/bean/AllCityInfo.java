package com.js.movie.cinema.bean;

import java.util.List;

/**
 * 城市列表的返回，按显示顺序
 */
public class AllCityInfo {

    private int status;
    private List<CitySelectInfo> data;

    public int getStatus() {
        return status;
    }

    public List<CitySelectInfo> getData() {
        return data;
    }
}

package com.js.movie.bean.depot;

/**
 * 打开片库时预选的筛选项：类型、地区、年代的 key
 */
public class DKey {

    private String genres;
    private String area;
    private String time;

    public String getGenres() {
        return genres;
    }

    public String getArea() {
        return area;
    }

    public String getTime() {
        return time;
    }
}

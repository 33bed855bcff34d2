package com.js.movie.cinema.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一天的场次
 */
public class SceneInfo implements Serializable {

    private String date;
    private List<TimeInfo> times;

    public String getDate() {
        return date;
    }

    public List<TimeInfo> getTimes() {
        return times;
    }
}

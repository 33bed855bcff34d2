package com.js.movie.cinema.bean;

/**
 * 城市列表里的一行：1 为字母标题，2 定位城市，3 最近选过，4 城市
 */
public class CitySelectInfo {

    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Columns the row takes in the 3-column city grid: a letter header takes the whole row.
     */
    public int getSpanSize() {
        return type == 1 ? 3 : 1;
    }
}

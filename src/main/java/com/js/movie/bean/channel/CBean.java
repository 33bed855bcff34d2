package com.js.movie.bean.channel;

/**
 * 频道菜单里的一个频道
 */
public class CBean {

    private String cid;
    private String title;
    private String img;
    private String type;
    private String nav;
    private String col;
    private int tabindex;

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getNav() {
        return nav;
    }

    public String getCol() {
        return col;
    }

    public int getTabindex() {
        return tabindex;
    }
}

package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;
import com.js.movie.bean.depot.DKey;

/**
 * 首页工具栏里的一个入口
 */
public class ToolBean {

    private String cid;
    private String title;
    private String name;
    private String img;
    private String type;
    private String nav;
    private String col;
    private String link;
    private String url;
    @SerializedName("is_show_title")
    private int isShowTitle;
    @SerializedName("is_full_screen")
    private int isFullScreen;
    @SerializedName("d_key")
    private DKey dKey;

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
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

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }

    public DKey getdKey() {
        return dKey;
    }
}

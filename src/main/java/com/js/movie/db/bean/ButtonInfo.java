package com.js.movie.db.bean;

import com.js.movie.bean.depot.DKey;

/**
 * 首页卡片底部的按钮：type 决定点了去哪里
 */
public class ButtonInfo {

    private String title;
    private String type;
    private int jump_cid;
    private String jump_url;
    private String jump_col;
    private DKey dKey;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getJump_cid() {
        return jump_cid;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getJump_col() {
        return jump_col;
    }

    public DKey getdKey() {
        return dKey;
    }
}

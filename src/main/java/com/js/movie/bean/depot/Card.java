package com.js.movie.bean.depot;

import org.greenrobot.greendao.annotation.Entity;

/**
 * 片库的一个筛选项（如 "喜剧"），字段名同接口返回
 */
@Entity
public class Card {

    private String id;
    private String title;

    public Card(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public Card() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

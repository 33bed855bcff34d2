package com.js.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史里的一个关键字
 */
@Entity
public class SearchKey {

    @Id(autoincrement = true)
    private Long id;
    private String key;
    private long time;

    public SearchKey(Long id, String key, long time) {
        this.id = id;
        this.key = key;
        this.time = time;
    }

    public SearchKey() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

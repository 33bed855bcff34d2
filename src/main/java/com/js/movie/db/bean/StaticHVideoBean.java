package com.js.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 播放记录流水：每次保存历史都追加一行，供统计用，不去重
 */
@Entity
public class StaticHVideoBean {

    @Id(autoincrement = true)
    private Long id;
    private String video_id;
    private String index;
    private String tittle;
    private String type;
    private long time;
    private int p_index;
    private int total;

    public StaticHVideoBean(Long id, String video_id, String index, String tittle, String type, long time, int p_index, int total) {
        this.id = id;
        this.video_id = video_id;
        this.index = index;
        this.tittle = tittle;
        this.type = type;
        this.time = time;
        this.p_index = p_index;
        this.total = total;
    }

    public StaticHVideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTittle() {
        return this.tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getP_index() {
        return this.p_index;
    }

    public void setP_index(int p_index) {
        this.p_index = p_index;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

package com.js.movie.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 看单（追剧）里的一部影片，一部影片 v_id 只有一行
 */
@Entity
public class SubVBean {

    @Id(autoincrement = true)
    private Long id;
    private String v_id;
    private String v_title;
    private String v_sbTitle;
    private String v_img;
    private String v_index;
    private long time;
    private int type;
    @Transient
    private boolean selected;

    public SubVBean(Long id, String v_id, String v_title, String v_sbTitle, String v_img, String v_index, long time, int type) {
        this.id = id;
        this.v_id = v_id;
        this.v_title = v_title;
        this.v_sbTitle = v_sbTitle;
        this.v_img = v_img;
        this.v_index = v_index;
        this.time = time;
        this.type = type;
    }

    public SubVBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getV_id() {
        return this.v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getV_title() {
        return this.v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getV_sbTitle() {
        return this.v_sbTitle;
    }

    public void setV_sbTitle(String v_sbTitle) {
        this.v_sbTitle = v_sbTitle;
    }

    public String getV_img() {
        return this.v_img;
    }

    public void setV_img(String v_img) {
        this.v_img = v_img;
    }

    public String getV_index() {
        return this.v_index;
    }

    public void setV_index(String v_index) {
        this.v_index = v_index;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.js.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页卡片里的一部影片，字段名同接口返回
 */
@Entity
public class VideoInfo {

    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String pic;
    private String grade;
    private String news;
    private String description;
    private String index;
    private String type;
    private String jump_type;
    private String col;
    private String topic_id;

    public VideoInfo(Long id, String title, String pic, String grade, String news, String description, String index, String type, String jump_type, String col, String topic_id) {
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.grade = grade;
        this.news = news;
        this.description = description;
        this.index = index;
        this.type = type;
        this.jump_type = jump_type;
        this.col = col;
        this.topic_id = topic_id;
    }

    public VideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getNews() {
        return this.news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJump_type() {
        return this.jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getCol() {
        return this.col;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public String getTopic_id() {
        return this.topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}

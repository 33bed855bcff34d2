/*
 * Carries one card payload: a status code, the last_ts value, a list of ToolBean subjects and a
 * list of BoxInfo boxes from the database bean package. Field names match the JSON keys directly,
 * which is why last_ts keeps its underscore.
 */
package com.js.movie.bean;

import com.js.movie.db.bean.BoxInfo;

import java.util.List;

public class CardBean {
    private int status;
    private long last_ts;
    private List<ToolBean> subject;
    private List<BoxInfo> boxes;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLast_ts() {
        return last_ts;
    }

    public void setLast_ts(long last_ts) {
        this.last_ts = last_ts;
    }

    public List<ToolBean> getSubject() {
        return subject;
    }

    public void setSubject(List<ToolBean> subject) {
        this.subject = subject;
    }

    public List<BoxInfo> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<BoxInfo> boxes) {
        this.boxes = boxes;
    }

    /**
     * Each list is printed through its own toString, so the output grows with the number of
     * entries.
     */
    @Override
    public String toString() {
        return "CardBean{" +
                "status=" + status +
                ", last_ts=" + last_ts +
                ", subject=" + subject +
                ", boxes=" + boxes +
                '}';
    }
}

/*
 * Home page response: code and msg for status, an optional VSubjectInfo subject, two ItemInfo
 * lists (position_data and data) and a list of WebsiteInfo. Every field is matched to JSON by its
 * field name.
 */
package com.js.movie.bean;

import java.util.List;

public class HomeInfo {

    private int code;// 状态码
    private String msg;// 错误描述
    private VSubjectInfo subject;
    /**
     * The underscore lets the default field-name mapping match the position_data key without an
     * annotation.
     */
    private List<ItemInfo> position_data;
    private List<ItemInfo> data;
    private List<WebsiteInfo> website;

    public List<ItemInfo> getPosition_data() {
        return position_data;
    }

    public void setPosition_data(List<ItemInfo> position_data) {
        this.position_data = position_data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VSubjectInfo getSubject() {
        return subject;
    }

    public void setSubject(VSubjectInfo subject) {
        this.subject = subject;
    }

    public List<ItemInfo> getData() {
        return data;
    }

    public void setData(List<ItemInfo> data) {
        this.data = data;
    }

    public List<WebsiteInfo> getWebsite() {
        return website;
    }

    public void setWebsite(List<WebsiteInfo> website) {
        this.website = website;
    }

    /**
     * Leaves out position_data, so logged output does not show that list.
     */
    @Override
    public String toString() {
        return "HomeInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", subject=" + subject +
                ", data=" + data +
                ", website=" + website +
                '}';
    }
}

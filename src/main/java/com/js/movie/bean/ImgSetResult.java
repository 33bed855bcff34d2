/*
 * Response wrapper for an image set: a status code, the ImgSetInfo payload in data and related
 * ItemInfo entries in relation, each matched to JSON by field name.
 */
package com.js.movie.bean;

import java.util.List;

public class ImgSetResult {
    private int code;
    private ImgSetInfo data;
    private List<ItemInfo> relation;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ImgSetInfo getData() {
        return data;
    }

    public void setData(ImgSetInfo data) {
        this.data = data;
    }

    public List<ItemInfo> getRelation() {
        return relation;
    }

    public void setRelation(List<ItemInfo> relation) {
        this.relation = relation;
    }
}

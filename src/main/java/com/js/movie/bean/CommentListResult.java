package com.js.movie.bean;

import java.util.List;

/**
 * 评论列表接口的返回
 */
public class CommentListResult {

    private int code;
    private List<CommentInfo> data;

    public int getCode() {
        return code;
    }

    public List<CommentInfo> getData() {
        return data;
    }
}

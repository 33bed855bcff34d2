package com.js.movie.bean;

/**
 * 只带结果码的接口返回（评论发表时带新评论的 id）
 */
public class SampleResult {

    private int code;
    private String msg;
    private int comment_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getComment_id() {
        return comment_id;
    }
}

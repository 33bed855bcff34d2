package com.js.movie.bean;

/**
 * 关注博主接口的返回
 */
public class FollowBloggerResult {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private int is_followed;

        public int getIs_followed() {
            return is_followed;
        }
    }
}

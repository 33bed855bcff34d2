package com.js.movie.bean;

import java.util.List;

/**
 * 登录用户。video_record 是服务器上的看单
 */
public class UserInfo {

    public String uid;
    public String token;
    public String nickname;
    public String avatar;
    public int gender;
    public String mobile;
    public List<CollectInfo> video_record;

    public UserInfo() {
    }

    public UserInfo(String uid, String token, String nickname) {
        this.uid = uid;
        this.token = token;
        this.nickname = nickname;
    }
}

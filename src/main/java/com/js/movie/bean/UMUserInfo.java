/*
 * Keeps user identity and token fields as public members, with no accessors or checks.
 */
package com.js.movie.bean;

/**
 * 友盟授权登陆用的用户信息
 */
public class UMUserInfo {
    public String uid;
    public String name;
    public String openid;
    public String unionid;
    public String access_token;
    public String access_secret;
    public String iconurl;
    public String gender;
    public int type;
}

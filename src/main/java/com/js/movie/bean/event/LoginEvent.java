package com.js.movie.bean.event;

/**
 * 登录状态变了（登录、退出、资料修改）
 */
public class LoginEvent {
}

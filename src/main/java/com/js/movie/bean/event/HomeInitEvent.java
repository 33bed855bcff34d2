package com.js.movie.bean.event;

/**
 * 首页的卡片页初始化完了
 */
public class HomeInitEvent {
}

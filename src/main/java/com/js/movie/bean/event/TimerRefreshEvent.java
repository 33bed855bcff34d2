package com.js.movie.bean.event;

/**
 * 定时刷新豆子列表
 */
public class TimerRefreshEvent {
}

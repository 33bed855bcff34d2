package com.js.movie.bean.event;

/**
 * 缓存任务有变化；isRefresh 为 true 时缓存列表重新读取
 */
public class DownEvent {

    public boolean isRefresh;
}

package com.js.movie.bean.event;

/**
 * 切到豆子的其他页签
 */
public class CurrentOtherEvent {
}

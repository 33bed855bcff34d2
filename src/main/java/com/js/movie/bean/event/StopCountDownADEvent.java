package com.js.movie.bean.event;

/**
 * 停止豆子视频的倒计时广告
 */
public class StopCountDownADEvent {
}

package com.yf.soybean.bean.event;

/**
 * 停掉豆子列表里待发的自动播放消息
 */
public class RemoveHandlerMessageEvent {
}

package com.yf.soybean.network.monitor;

import com.js.movie.bean.event.NetworkEvent;

/**
 * 网络变化的接收者，向 NetworkMonitor 注册
 */
public abstract class MonitorListener {

    public abstract void onMonitorEvent(NetworkEvent event);
}

/*
 * Forwards each network event from the monitor to its LocalActivity's onMonitorEvent, so the
 * activity receives events without extending MonitorListener itself.
 */
package com.yf.soybean.local;

import com.js.movie.bean.event.NetworkEvent;
import com.yf.soybean.network.monitor.MonitorListener;

class ActivityMonitorListener extends MonitorListener {

    final LocalActivity activity;

    ActivityMonitorListener(LocalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onMonitorEvent(NetworkEvent event) {
        activity.onMonitorEvent(event);
    }

}

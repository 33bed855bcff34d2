package com.yf.soybean.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.js.movie.bean.event.NetworkEvent;
import com.js.movie.util.NetworkUtils2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听系统网络变化（CONNECTIVITY_ACTION），把是否 WiFi 通知给已注册的 MonitorListener
 */
public class NetworkMonitor {

    private static NetworkMonitor instance;

    private final List<MonitorListener> listeners = new CopyOnWriteArrayList<>();
    private boolean receiverRegistered;

    private NetworkMonitor() {
    }

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    /**
     * The receiver is registered once, on the application context, so it outlives the activity.
     */
    public synchronized void register(Context context) {
        if (receiverRegistered) {
            return;
        }
        context.getApplicationContext().registerReceiver(new ConnectivityReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        receiverRegistered = true;
    }

    public void register(MonitorListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(MonitorListener listener) {
        listeners.remove(listener);
    }

    void dispatch(Context context) {
        NetworkEvent event = new NetworkEvent();
        event.setWifi(NetworkUtils2.isWifiConnected(context));
        for (MonitorListener listener : listeners) {
            listener.onMonitorEvent(event);
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatch(context);
        }
    }
}

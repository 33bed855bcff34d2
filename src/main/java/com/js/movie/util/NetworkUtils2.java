package com.js.movie.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {
    /**
     * Connecting networks count as available, not just fully connected ones; a null context
     * reports false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo mobNetInfo = connectivity.getNetworkInfo(0);
        NetworkInfo wifiNetInfo = connectivity.getNetworkInfo(1);
        if (mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) {
            return true;
        }
        if (wifiNetInfo == null || !wifiNetInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public static boolean isWifiConnected(Context context) {
        // A null context reports Wi-Fi as connected, the opposite of isNetworkAvailable.
        if (context == null) {
            return true;
        }
        NetworkInfo wifiNetInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1);
        if (wifiNetInfo == null || !wifiNetInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }
}

/*
 * Static connectivity checks through ConnectivityManager, reading the mobile network (type 0) and
 * the Wi-Fi network (type 1). isNetworkAvailable and isWifiConnected also count a network that is
 * still connecting. isMobile and isHighSpeed need a completed connection. isHighSpeed builds on
 * isWifiConnected and otherwise accepts only an LTE or NR mobile subtype.
 */
package com.js.movie.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo mobNetInfo = connectivity.getNetworkInfo(0);
        NetworkInfo wifiNetInfo = connectivity.getNetworkInfo(1);
        // Mobile is checked first; a connected or connecting Wi-Fi network is then enough on its
        // own.
        if (mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) {
            return true;
        }
        if (wifiNetInfo == null || !wifiNetInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public static boolean isWifiConnected(Context context) {
        // A null context reports Wi-Fi as connected, unlike the other checks, which return false.
        if (context == null) {
            return true;
        }
        NetworkInfo wifiNetInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1);
        if (wifiNetInfo == null || !wifiNetInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * 移动网络已连接
     */
    public static boolean isMobile(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo mobNetInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(0);
        return mobNetInfo != null && mobNetInfo.isConnected();
    }

    /**
     * Wi-Fi，或 4G 及以上的移动网络
     */
    public static boolean isHighSpeed(Context context) {
        // Because isWifiConnected returns true for a null context, a null context yields true here
        // and never reaches the getSystemService call below.
        if (isWifiConnected(context)) {
            return true;
        }
        NetworkInfo mobNetInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(0);
        return mobNetInfo != null && mobNetInfo.isConnected()
                && (mobNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE
                || mobNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_NR);
    }
}

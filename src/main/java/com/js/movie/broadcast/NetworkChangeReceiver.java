/*
 * Receives connectivity broadcasts and records whether wifi is connected as a shared static state
 * code, so that broadcasts which do not change that state are ignored.
 */
package com.js.movie.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.js.movie.util.NetworkUtils2;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;

import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    // 821 when wifi is connected, 769 otherwise
    public static int networkState = 821;

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = NetworkUtils2.isWifiConnected(context) ? 821 : 769;
        // Repeated broadcasts that report the same state return here without loading the download
        // list.
        if (type == networkState) {
            return;
        }

        networkState = type;
        List<DownloadVideoInfo> items = DownLoadHelp.HELP.loadLoadingAll();
        if (items != null && items.size() >= 1) {
            return;
        }
    }
}

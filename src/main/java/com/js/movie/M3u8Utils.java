package com.js.movie;

import android.net.Uri;

import com.js.movie.download.m3u8downloader.server.M3u8ServerController;

public class M3u8Utils {

    public static final String PROXY_PREFIX = "http://" + M3u8ServerController.HOST + ":" + M3u8ServerController.PORT;

    /**
     * 缓存好的本地播放列表经本机的 M3u8Server 播放时的地址
     */
    public static String toProxyUrl(String path) {
        return PROXY_PREFIX + Uri.encode(path, "/");
    }
}

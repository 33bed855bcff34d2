package com.js.movie.download.m3u8downloader.server;

import android.content.Context;

import com.app.movie.ErrorLogger;

import java.io.IOException;

/**
 * 开关本机的 M3u8Server（主界面创建时开，销毁时关）
 */
public class M3u8ServerController {

    public static final String HOST = "127.0.0.7";
    public static final int PORT = 8690;

    private static M3u8Server server;

    private M3u8ServerController() {
    }

    public static synchronized void startServer(Context context) {
        if (server != null) {
            return;
        }
        try {
            M3u8Server started = new M3u8Server(HOST, PORT);
            started.start();
            server = started;
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}

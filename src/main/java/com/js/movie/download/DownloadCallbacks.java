package com.js.movie.download;

/**
 * DownloadListener2 里可选回调的默认做法
 */
public class DownloadCallbacks {

    private DownloadCallbacks() {
    }

    /**
     * 不显示状态的监听只记日志
     */
    public static void onStatusUpdate(DownloadListener2 listener, String text, String url) {
        DownloadManager2.logger.debug(listener.getClass().getSimpleName() + " status " + text + "  url=" + url);
    }
}

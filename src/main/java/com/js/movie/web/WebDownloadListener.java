/*
 * Sends every download the WebView starts to ApkInstaller.startDownload, passing the URL as both
 * arguments and ignoring the user agent, MIME type and size.
 */
package com.js.movie.web;

import com.js.movie.util.ApkInstaller;
import com.tencent.smtt.sdk.DownloadListener;

public class WebDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ApkInstaller.startDownload(url, url);
    }
}

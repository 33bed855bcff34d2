/*
 * Pauses this video's download through the shared DownloadManager2 whenever a progress report
 * arrives while Wi-Fi is not connected, unless the download was started manually. Status updates
 * go on to DownloadCallbacks, and the other lifecycle events do nothing.
 */
package com.js.movie.web;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.download.DownloadCallbacks;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;
import com.js.movie.download.DownloadManager2;
import com.js.movie.util.NetworkUtils2;

import java.io.File;

class DownloadTaskListener implements DownloadListener2 {
    final JsBridge host;
    final boolean manual;
    final DownloadVideoInfo videoInfo;

    DownloadTaskListener(JsBridge host, boolean manual, DownloadVideoInfo videoInfo) {
        this.host = host;
        this.manual = manual;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String id, long currentBytes, long totalBytes) {
        // This check runs on every progress tick, so an automatic download that loses Wi-Fi is
        // paused at its next progress report. A manual download keeps running on any network.
        if (!NetworkUtils2.isWifiConnected(host.activity) && !manual) {
            DownloadManager2.getInstance().pause(videoInfo);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFailure(String id, DownloadError error) {

    }

    @Override
    public void onStatusUpdate(String id, String path) {
        DownloadCallbacks.onStatusUpdate(this, id, path);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFileExist(String id, File file) {

    }

    @Override
    public void onSuccess(String id, String path) {

    }

}

/*
 * Watches a download that was restarted after a channel switch. Its only active rule runs in
 * onProgress: a transfer is paused when the device is off Wi-Fi and the flag given at construction
 * is false. Status updates are passed to DownloadCallbacks, and failures are only logged.
 */
package com.js.movie.download;

import com.app.movie.AppContext;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.util.NetworkUtils2;

import java.io.File;

class ChannelDownloadListener implements DownloadListener2 {

        /**
         * The flag is captured once when the download restarts, so a later change to the
         * preference does not reach this listener.
         */
        final boolean noWifiDown;
        final DownloadVideoInfo info;
        final ChannelSwitchObserver parent;

        ChannelDownloadListener(ChannelSwitchObserver parent, boolean noWifiDown, DownloadVideoInfo downVideo) {
            this.parent=parent;
            this.noWifiDown = noWifiDown;
            this.info = downVideo;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(String downloadedKey, long currentProgress, long totalSize) {
            // The check runs on every progress callback, so leaving Wi-Fi mid-transfer pauses the
            // task at its next progress report.
            if (!NetworkUtils2.isWifiConnected(AppContext.getInstance()) && !noWifiDown) {
                //当前是在移动网络状态下，并且设置了没有wifi不下载
                DownloadManager2.getInstance().pause(info);
            }
        }

        @Override
        public void onFileExist(String key, File file) {

        }

        @Override
        public void onSuccess(String key, String downloadFile) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStatusUpdate(String oldKey, String newKey) {
            DownloadCallbacks.onStatusUpdate(this,oldKey,newKey);
        }

        @Override
        public void onFailure(String key, DownloadError error) {
            // Only logged here; no retry or user notice comes from this listener.
            DownloadManager2.logger.info("switchDownChannel    onNext(onFailure)=" + key);

        }

        @Override
        public void onCancel() {

        }
    }

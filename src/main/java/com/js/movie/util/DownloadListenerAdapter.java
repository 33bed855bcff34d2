/*
 * Download listener that reacts to only three callbacks and leaves the rest empty. When a download
 * succeeds, or its target file already exists, it hands that file's path to ApkInstaller with the
 * application context. Status updates are forwarded to DownloadCallbacks together with this
 * listener.
 */
package com.js.movie.util;

import com.app.movie.AppContext;
import com.js.movie.download.DownloadCallbacks;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;

final class DownloadListenerAdapter implements DownloadListener2 {
    @Override
    public void onStart() {

    }

    @Override
    public void onFileExist(String url, File file) {
        // An existing file skips the download and goes straight to installation, the same as a
        // finished download.
        ApkInstaller.install(AppContext.getInstance(), file.getAbsolutePath());
    }

    @Override
    public void onProgress(String url, long total, long current) {

    }

    @Override
    public void onFailure(String url, DownloadError error) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStatusUpdate(String url, String fileName) {
        DownloadCallbacks.onStatusUpdate(this, url, fileName);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(String url, String filePath) {
        ApkInstaller.install(AppContext.getInstance(), filePath);
    }
}

/*
 * Bridges a download to a GIFControlImageView: on start it removes the AppInstallChecker entry
 * keyed from the URL, and on success it hands the file to the view; progress, failure and error
 * are ignored.
 */
package com.yf.soybean.widget;

import android.app.Activity;

import com.app.movie.AppInstallChecker;
import com.app.movie.DownloadCallback;

import java.io.File;

class GifDownloadCallback extends DownloadCallback {

    final GIFControlImageView gifView;
    final String url;

    GifDownloadCallback(GIFControlImageView gifView, String url) {
        this.gifView = gifView;
        this.url = url;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppInstallChecker.remove(AppInstallChecker.getKey(url));
    }

    @Override
    public void onSuccess(File file) {
        ((Activity) gifView.getContext()).runOnUiThread(() -> {
            gifView.setGif(file);
        });
    }

    @Override
    public void onProgress(long currentLength, long totalLength) {

    }

    @Override
    public void onFailure(String reason) {

    }

    @Override
    public void onError(String domain) {

    }
}

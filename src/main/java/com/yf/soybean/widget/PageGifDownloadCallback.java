/*
 * Feeds download events into a GIFPageImageView. paused is set while the download waits or reports
 * progress, and it is cleared on start, success and failure. Progress records the percent in
 * pageIndex and currentLength in lastUpdateTime before updating the bar. The finished file goes to
 * setGifDrawable, while a failure shows errorView and hides the bar. Every view change is posted
 * to the UI thread of the view's context, which must be an Activity.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.view.View;

import com.app.movie.AppInstallChecker;
import com.app.movie.DownloadCallback;

import java.io.File;

class PageGifDownloadCallback extends DownloadCallback {

    final GIFPageImageView gifView;
    final String url;

    PageGifDownloadCallback(GIFPageImageView gifView, String url) {
        this.gifView = gifView;
        this.url = url;
    }

    @Override
    public void onWait(long windowTime) {
        super.onWait(windowTime);
        gifView.paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        gifView.paused = false;
        AppInstallChecker.remove(AppInstallChecker.getKey(url));
        ((Activity) gifView.getContext()).runOnUiThread(() -> {
            // This hides the bar, and when setViewVisible returns true it also resets the bar to 0
            // so it starts empty when next shown.
            if (gifView.setViewVisible(gifView.progressView, View.GONE)) {
                gifView.progressView.setProgress(0);
            }
        });
    }

    @Override
    public void onSuccess(File file) {
        gifView.paused = false;
        ((Activity) gifView.getContext()).runOnUiThread(() -> {
            gifView.setGifDrawable(file);
        });
    }

    @Override
    public void onProgress(long currentLength, long totalLength) {
        gifView.paused = true;
        // The percent is computed in long arithmetic, so 300 of 1200 gives 25; totalLength must be
        // nonzero.
        gifView.pageIndex = (int) (currentLength * 100 / totalLength);
        gifView.lastUpdateTime = currentLength;
        ((Activity) gifView.getContext()).runOnUiThread(() -> {
            if (gifView.progressView != null) {
                if (gifView.progressView.getVisibility() == View.GONE) {
                    gifView.progressView.setVisibility(View.VISIBLE);
                }
                gifView.progressView.setProgress(gifView.pageIndex);
            }
        });
    }

    @Override
    public void onFailure(String reason) {
        gifView.paused = false;
        ((Activity) gifView.getContext()).runOnUiThread(() -> {
            gifView.setViewVisible(gifView.errorView, View.VISIBLE);
            if (gifView.setViewVisible(gifView.progressView, View.GONE)) {
                gifView.progressView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onError(String domain) {

    }
}

/*
 * Drives an MP4TransformGIFView from download events. It flips the view's paused flag, shows and
 * hides the progress bar and error view, and hands the finished file to setVideoView. Every view
 * change is posted through the view's Activity, so the view's context must be an Activity.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.view.View;

import com.app.movie.AppInstallChecker;
import com.app.movie.DownloadCallback;

import java.io.File;

class Mp4GifDownloadCallback extends DownloadCallback {

    final MP4TransformGIFView mp4View;
    final String url;

    Mp4GifDownloadCallback(MP4TransformGIFView mp4View, String url) {
        this.mp4View = mp4View;
        this.url = url;
    }

    @Override
    public void onStart() {
        super.onStart();
        // In this class paused is set only by onProgress; start, success and failure all clear it.
        mp4View.paused = false;
        AppInstallChecker.remove(AppInstallChecker.getKey(url));
        ((Activity) mp4View.getContext()).runOnUiThread(() -> {
            mp4View.hideProgress();
        });
    }

    @Override
    public void onSuccess(File file) {
        mp4View.paused = false;
        ((Activity) mp4View.getContext()).runOnUiThread(() -> {
            mp4View.setVideoView(file);
        });
    }

    @Override
    public void onProgress(long currentLength, long totalLength) {
        mp4View.paused = true;
        // Long arithmetic keeps the product from overflowing int, so 512 of 2048 gives 25.
        // totalLength must be nonzero, or the division throws.
        int progress = (int) (currentLength * 100 / totalLength);
        ((Activity) mp4View.getContext()).runOnUiThread(() -> {
            if (mp4View.progressView != null) {
                if (mp4View.progressView.getVisibility() == View.GONE) {
                    mp4View.progressView.setVisibility(View.VISIBLE);
                }
                mp4View.progressView.setProgress(progress);
            }
        });
    }

    @Override
    public void onFailure(String reason) {
        mp4View.paused = false;
        ((Activity) mp4View.getContext()).runOnUiThread(() -> {
            mp4View.setViewVisible(mp4View.errorView, View.VISIBLE);
            mp4View.hideProgress();
        });
    }

    @Override
    public void onError(String domain) {

    }
}

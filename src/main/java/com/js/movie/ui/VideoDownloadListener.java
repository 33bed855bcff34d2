/*
 * Drives one offline video row's progress bar from its download. When the download succeeds, it
 * reloads the offline list on the UI thread. Status updates are passed to DownloadCallbacks, and
 * the other callbacks do nothing.
 */
package com.js.movie.ui;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.download.DownloadCallbacks;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;

class VideoDownloadListener implements DownloadListener2 {
  private final OfflineCacheActivity.VideoHolder holder;
  private final DownloadVideoInfo info;

  VideoDownloadListener(OfflineCacheActivity.VideoHolder holder, DownloadVideoInfo info) {
    this.holder = holder;
    this.info = info;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onProgress(String url, long downloadLength, long totalLength) {
    // HLS downloads report progress as a percentage already
    if (info.isHls()) {
      holder.mBar.setProgress((int) downloadLength);
    } else {
      // Example: 25 of 100 bytes gives 0.25 × 100 = 25. The float cast avoids integer division,
      // which would show 0 until the end. A totalLength of 0 gives Infinity, which the int cast
      // turns into Integer.MAX_VALUE, or NaN for 0/0, which becomes 0.
      holder.mBar.setProgress((int) (downloadLength / (float) totalLength * 100));
    }
  }

  @Override
  public void onSuccess(String url, String fileName) {
    // The list reload is posted through runOnUiThread on the holder's activity.
    holder.activity.runOnUiThread(() -> holder.activity.refreshList());
  }

  @Override
  public void onFileExist(String url, File video) {
  }

  @Override
  public void onFailure(String url, DownloadError error) {
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onStatusUpdate(String url, String filePath) {
    DownloadCallbacks.onStatusUpdate(this, url, filePath);
  }

  @Override
  public void onPause() {
  }
}

/*
 * Runnable carrying one snapshot of downloaded and total bytes, which it passes to the owning
 * DownloadTask's callback when run, if that callback is set.
 */
package com.app.movie;

/**
 * @describe 下载进度回调任务
 */

class ProgressDispatchTask implements Runnable {
  final long downloaded;
  final long total;
  final DownloadTask owner;

  ProgressDispatchTask(DownloadTask owner, long downloaded, long total) {
    this.owner = owner;
    this.downloaded = downloaded;
    this.total = total;
  }

  @Override
  public void run() {
    if (owner.callback != null) {
      owner.callback.onProgress(downloaded, total);
    }
  }
}

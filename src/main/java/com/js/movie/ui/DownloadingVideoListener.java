/*
 * Keeps one row of the downloading-videos list in step with download events. Each callback posts
 * its work to the activity's handler, so views change on that handler's thread rather than the
 * thread reporting the event. Progress and status events touch only the row whose file URL matches
 * the event URL, ignoring case. Success, existing-file, pause, prepare and start events reload
 * every unfinished item through DownLoadHelp.HELP and hand the list to the adapter.
 */
package com.js.movie.ui;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;
import java.util.List;

class DownloadingVideoListener implements DownloadListener2 {
  final DownloadingVideoActivity.VideoHolder holder;

  /**
   * position appears only in the pause and prepare log messages.
   */
  final int position;

  DownloadingVideoListener(DownloadingVideoActivity.VideoHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onProgress(String url, long current, long count) {
    // Null URLs are dropped before posting, because the match below calls equalsIgnoreCase on url.
    if (url == null) return;
    holder.activity.handler.post(() -> {
      DownloadingVideoActivity.LOG.debug("DownloadListener -> onLoading:url=" + url + "   current=" + current + "   count=" + count);
      if (url.equalsIgnoreCase(holder.info.getFileUrl())) {
        if (holder.info.getHls()) {
          // Percent is computed in float: current 512 of count 2048 gives 0.25 × 100 = 25. A count
          // of 0 does not throw, because the division is floating point.
          holder.progressBar.setProgress((int) ((float) current / count * 100.0F));
        } else {
          holder.progressBar.setProgress((int) ((float) current / count * 100.0F));
        }
      }
    });
  }

  @Override
  public void onStatusUpdate(String text, String url) {
    holder.activity.handler.post(() -> {
      if (url.equalsIgnoreCase(holder.info.getFileUrl())) {
        holder.setStateText(false, text);
      }
    });

  }

  @Override
  public void onSuccess(String url, String path) {
    DownloadingVideoActivity.LOG.debug("DownloadListener -> onSuccess:url=" + url + "   path=" + path);
    holder.activity.handler.post(() -> holder.activity.adapter.setDataList(DownLoadHelp.HELP.loadLoadingAll()));
  }

  @Override
  public void onFailure(String url, DownloadError error) {
    DownloadingVideoActivity.LOG.debug("DownloadListener -> onFailure:url=" + url + "   error=" + error);
    holder.activity.handler.post(() -> {
      // A null error, or any type other than network error or lack of free space, falls through to
      // the message saying the video resource is no longer valid.
      if (error != null && error.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
        holder.setStateText(true, "网络异常");
      } else if (error != null && error.getErrorType() == DownloadError.ErrorType.FREESPACE_LACK) {
        holder.setStateText(true, "存储空间不足");
      } else {
        holder.setStateText(true, "该影片资源已失效，请观看其他影片");
      }
    });
  }

  @Override
  public void onFileExist(String url, File file) {
    DownloadingVideoActivity.LOG.debug("DownloadListener -> onFileExist:url=" + url + "   File=" + file);
    holder.activity.handler.post(() -> holder.activity.adapter.setDataList(DownLoadHelp.HELP.loadLoadingAll()));  }

  @Override
  public void onPause() {
    DownloadingVideoActivity.LOG.debug(" onPause= " + position);
    holder.activity.handler.post(() -> {
      // Failure and pause pass true to setStateText, while status, prepare and start pass false.
      holder.setStateText(true, "已暂停");
      holder.activity.adapter.setDataList(DownLoadHelp.HELP.loadLoadingAll());
    });
  }

  @Override
  public void onPrepare() {
    holder.activity.handler.post(() -> {
      holder.setStateText(false, "等待缓存...");
      List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadLoadingAll();
      holder.activity.adapter.setDataList(list);
      StringBuilder data = new StringBuilder();
      // The download states of all items are concatenated only for the log line below.
      for (DownloadVideoInfo info : list) {
        data.append(info.getDownloadState() + "");
      }
      DownloadingVideoActivity.LOG.debug("onPrepare=" + position + "   " + data);
    });
  }

  @Override
  public void onStart() {
    holder.activity.handler.post(() -> {
      holder.setStateText(false, "正在缓存");
      holder.activity.adapter.setDataList(DownLoadHelp.HELP.loadLoadingAll());
    });
  }
}

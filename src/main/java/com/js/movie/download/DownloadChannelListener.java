/*
 * Handles download channel callbacks for one video. Failures are only logged, and status updates
 * are forwarded to DownloadCallbacks together with this listener. Each progress tick checks the
 * network and pauses the download off Wi-Fi unless autoSwitch is set. The remaining callbacks do
 * nothing.
 */
package com.js.movie.download;

import com.app.movie.AppContext;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.util.NetworkUtils2;

import java.io.File;

class DownloadChannelListener implements DownloadListener2
{
  final DownUriObserver target;
  final boolean autoSwitch;
  final DownloadVideoInfo videoInfo;

  DownloadChannelListener(DownUriObserver target, boolean autoSwitch, DownloadVideoInfo videoInfo)
  {
    this.target = target;
    this.autoSwitch = autoSwitch;
    this.videoInfo = videoInfo;
  }

  @Override
  public void onFailure(String channel, DownloadError error)
  {
    DownloadManager2.logger.error("switchDownChannel    onNext(onFailure)=" + channel + "     " + error);
  }

  @Override
  public void onStatusUpdate(String channel, String messsage)
  {
    DownloadCallbacks.onStatusUpdate(this, channel, messsage);
  }

  @Override
  public void onProgress(String channel, long total, long current)
  {
    // This runs on every progress callback, so a download that loses Wi-Fi part-way is paused at
    // its next tick. With autoSwitch true it keeps running on any network.
    if (!NetworkUtils2.isWifiConnected(AppContext.getInstance()))
      if (!autoSwitch)
        DownloadManager2.getInstance().pause(videoInfo);
  }

  @Override
  public void onFileExist(String channel, File file)
  {
  }

  @Override
  public void onPause()
  {
  }

  @Override
  public void onStart()
  {
  }

  @Override
  public void onSuccess(String from, String to)
  {

  }

  @Override
  public void onCancel()
  {
  }
}

/*
 * Turns one social-platform user-info request into emitter events. A completed request emits the
 * parsed user info. An error or a cancel ends the stream with an error, and a cancel carries the
 * platform name.
 */
package com.js.movie.manager;

import android.app.PendingIntent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class PlatformAuthListener implements UMAuthListener
{
  final UserManager manager;
  final io.reactivex.ObservableEmitter emitter;

  PlatformAuthListener(UserManager manager, io.reactivex.ObservableEmitter emitter)
  {
    this.manager = manager;
    this.emitter = emitter;
  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {

  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
  {
    emitter.onNext( manager.parseUserInfo(platform, data) );
  }

  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable errCode)
  {
    try
    {
      emitter.onError(errCode);
    }
    catch (Exception e)
    {
      // 再次尝试通知错误
      emitter.onError(errCode);
    }
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int action)
  {
    // A cancel is reported as an error, so subscribers see cancel and failure on the same path and
    // tell them apart by exception type.
    emitter.onError(new PendingIntent.CanceledException(platform.name()));
  }
}

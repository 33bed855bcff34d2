/*
 * RxJava observer for the guess-you-like request: it clears window.refreshing on error or
 * completion, which ends the refresh icon's spin loop, and hands only a usable result to the
 * window.
 */
package com.js.movie.widget.pop;

import android.app.Activity;

import com.app.movie.R;
import com.js.movie.bean.LikeResult;
import com.app.movie.ErrorLogger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class GuessYouLikeObserver implements Observer {
  final GuessYouLikeWindow window;

  GuessYouLikeObserver(GuessYouLikeWindow window) {
    this.window = window;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(Object value) {
    handleLikeResult((LikeResult) value);
  }

  @Override public void onError(Throwable e) {
    ErrorLogger.log(e);
    window.refreshing = false;

    // The message depends on WiFi state alone, so a device on mobile data gets the network-error
    // text.
    if (!NetworkUtils2.isWifiConnected(window.context)) {
      ToastUtils.show(window.context.getString(R.string.network_error_pop));
    } else {
      ToastUtils.show(window.context.getString(R.string.data_empty_pop));
    }
  }

  @Override public void onComplete() {
    window.refreshing = false;
  }

  public void handleLikeResult(LikeResult result) {
    // Accepts only code 1 with more than three videos, so four videos are shown but three are
    // ignored, and only when the context is an Activity.
    if (result != null && result.getCode() == 1 && result.getVideos() != null &&
        result.getVideos().size() > 3 && window.context != null && window.context instanceof Activity) {
      Activity activity = (Activity) window.context;
      // Skips the update once the Activity is finishing or destroyed; a rejected result leaves the
      // previous likeResult in place.
      if (activity.isDestroyed() || activity.isFinishing()) {
        return;
      }

      window.likeResult = result;
      window.refreshView();
    }
  }
}

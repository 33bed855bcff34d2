/*
 * Receives ad lookup results from an RxJava stream and, when a result is usable, shows the ad on
 * the offline cache screen and records it for statistics. Errors, completion and subscription are
 * ignored, so a failed lookup leaves no ad shown.
 */
package com.js.movie.ui;

import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.statistic.StatisticManager;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdInfoObserver implements Observer {
  private final OfflineCacheActivity activity;

  AdInfoObserver(OfflineCacheActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object o) {
    YrAdInfoResult yrAdInfoResult = (YrAdInfoResult) o;
    handleResult(yrAdInfoResult);
  }

  public void handleResult(YrAdInfoResult yrAdInfoResult) {
    // Only status 0 with non-null ad info passes; a null result, any other status or missing info
    // skips both the display and the statistics call.
    if (yrAdInfoResult == null || yrAdInfoResult.getStatus() != 0 || yrAdInfoResult.getYrAdInfo() == null) {
      return;
    }

    activity.showAd(yrAdInfoResult.getYrAdInfo());
    StatisticManager.getInstance().addAdInfo(yrAdInfoResult.getYrAdInfo());
  }
}

/*
 * Receives the ad info result from an Rx stream. When the result is usable, it shows the ad in
 * MyFragment and passes the same info to StatisticManager; errors and completion are ignored.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.statistic.StatisticManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdInfoObserver implements Observer {
  final MyFragment fragment;

  AdInfoObserver(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object object) {
    // The Observer is raw, so the item is cast here, and any other type throws ClassCastException.
    handleAdInfo((YrAdInfoResult) object);
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onComplete() {
  }

  public void handleAdInfo(YrAdInfoResult result) {
    // Nothing happens unless the result exists, its status is 0 and it carries ad info.
    if (result != null && result.getStatus() == 0 && result.getYrAdInfo() != null) {
      fragment.showAd(result.getYrAdInfo());
      StatisticManager.getInstance().addAdInfo(result.getYrAdInfo());
    }
  }
}

/*
 * Receives the all-city response from an RxJava stream and passes it to CitySelectActivity: a
 * valid payload fills the city list and hides loading, and anything else shows the retry prompt.
 */
package com.js.movie.cinema.ui;

import com.js.movie.cinema.bean.AllCityInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CitySelectObserver implements Observer {
  final CitySelectActivity activity;

  CitySelectObserver(CitySelectActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Object value) {
    // The Observer is raw, so any value that is not an AllCityInfo fails this cast.
    this.handleCityInfo((AllCityInfo) value);
  }

  public void handleCityInfo(AllCityInfo allCityInfo) {
    // Once the activity is destroyed, late responses return here and never touch its views.
    if (this.activity.isDestroyed()) {
      return;
    }

    // Success needs all three checks: a null response, a nonzero status or null data each fall
    // through to the retry prompt.
    if (allCityInfo != null && allCityInfo.getStatus() == 0 && allCityInfo.getData() != null) {
      this.activity.bindCityList(allCityInfo.getData());
      this.activity.hideLoading();
    } else {
      this.activity.showLoading("数据错误，点击重试");
    }
  }

  @Override
  public void onError(Throwable e) {
    this.activity.showLoading("数据错误，点击重试");
  }

  @Override
  public void onComplete() {

  }
}

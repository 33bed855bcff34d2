/*
 * Takes the cinema plan response from an RxJava stream and updates CinemaPlanActivity. A valid
 * result shows the plan dates and hides the loading view; a bad result or a stream error shows the
 * loading view with a retry message.
 */
package com.js.movie.cinema.ui;

import com.js.movie.cinema.bean.CinemaPlanInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CinemaPlanSubscriber implements Observer {
  final CinemaPlanActivity activity;

  CinemaPlanSubscriber(CinemaPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Object t) {
    this.handleResult((CinemaPlanInfo)t);
  }

  public void handleResult(CinemaPlanInfo t) {
    // Only status 0 with non-null data counts as success, and a null result takes the retry path.
    if (t == null || t.getStatus() != 0 || t.getData() == null) {
      activity.showLoading("数据错误，点击重试");
    }else {
      activity.showPlanDates(t.getData());
      activity.hideLoading();
    }
  }

  @Override
  public void onError(Throwable e) {
    activity.showLoading("数据错误，点击重试");
  }

  @Override
  public void onComplete() {

  }
}

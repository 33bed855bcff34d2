/*
 * Refreshes the downloading-videos screen whenever its RxJava stream emits: each item first
 * updates the all-download button, then reloads the list. An error also reloads the list, so the
 * screen shows the current state even when the work failed.
 */
package com.js.movie.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadingObserver implements Observer<Object> {
  private final DownloadingVideoActivity activity;

  DownloadingObserver(DownloadingVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {
    activity.updateAllDownButton();
    activity.refreshList();

  }

  @Override
  public void onError(Throwable e) {
    activity.refreshList();
  }

  @Override
  public void onComplete() {

  }
}

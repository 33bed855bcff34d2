/*
 * Takes the theater detail response from an RxJava stream and updates TheaterDesActivity. On
 * success it hides the loading layout and calls showTheater. A null result or a non-zero code
 * writes the data error text, hides the loading layout and shows airLayout.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import com.app.movie.R;
import com.js.movie.cinema.bean.BaseResult;
import com.js.movie.cinema.bean.TheaterInfo;
import com.app.movie.ErrorLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TheaterInfoSubscriber implements Observer {
  final TheaterDesActivity activity;

  TheaterInfoSubscriber(TheaterDesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Object t) {
    this.handleResult((BaseResult<TheaterInfo>) t);
  }

  public void handleResult(BaseResult<TheaterInfo> t) {
    // A result that arrives after the activity is destroyed is dropped without touching any view.
    if (activity.isDestroyed()) {
      return;
    }
    if (t == null || t.getCode() != 0) {
      activity.mErrorText.setText(activity.getString(R.string.data_error));
      // The null checks keep this path working when unbind has already cleared these fields.
      if (activity.mLoadingLayout != null) {
        activity.mLoadingLayout.setVisibility(View.GONE);
      }
      if(activity.airLayout != null){
        activity.airLayout.setVisibility(View.VISIBLE);
      }
      return;
    }
    if(activity.mLoadingLayout != null){
      activity.mLoadingLayout.setVisibility(View.GONE);
    }
    activity.showTheater(t.getData());
  }

  @Override
  public void onError(Throwable e) {
    // A stream error is logged and only the error text changes; the loading layout and airLayout
    // keep their current visibility.
    ErrorLogger.log(e);
    activity.mErrorText.setText(activity.getString(R.string.data_error));
  }

  @Override
  public void onComplete() {

  }
}

/*
 * Receives a movie detail response from an RxJava stream and applies it to MovieDetailActivity. A
 * valid payload hides the loading layout, stores the movie info on the activity and binds it to
 * the screen. An invalid payload or a stream error leaves the loading layout up and writes the
 * data error text into it.
 */
package com.js.movie.cinema.ui;

import com.app.movie.R;
import com.js.movie.cinema.bean.MovieDetailInfo;
import com.app.movie.ErrorLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieDetailObserver implements Observer {
  final MovieDetailActivity activity;

  MovieDetailObserver(MovieDetailActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Object value) {
    this.handleDetailInfo((MovieDetailInfo) value);
  }

  public void handleDetailInfo(MovieDetailInfo bean) {
    // Responses that arrive after the activity is destroyed are dropped here, so they never touch
    // its views.
    if (this.activity.isDestroyed()) {
      return;
    }

    // The nested movie info must be present as well: a null bean, a nonzero status, null data or
    // null movie info all lead to the error text.
    if (bean != null && bean.getStatus() == 0 && bean.getData() != null && bean.getData().getMovieInfo() != null) {
      if (this.activity.mLoadingLayout != null) {
        // 8 is View.GONE, which removes the loading layout from the screen.
        this.activity.mLoadingLayout.setVisibility(8);
      }

      // The movie info is stored on the activity before binding, so other activity code can read
      // it after this call.
      this.activity.movieInfo = bean.getData().getMovieInfo();
      this.activity.bindMovieInfo(this.activity.movieInfo);
    } else {
      this.activity.mErrorText.setText(this.activity.getString(R.string.data_error));
    }
  }

  @Override
  public void onError(Throwable e) {
    // The error is logged first, and the text is only set while the error view is still bound.
    ErrorLogger.log(e);
    if (this.activity.mErrorText != null) {
      this.activity.mErrorText.setText(this.activity.getString(R.string.data_error));
    }
  }

  @Override
  public void onComplete() {

  }
}

/*
 * Receives a parsed play address for MyFragment, stamps it with the last duration given at
 * construction and passes it to handleParseResult. A stream error or a false return from
 * handleParseResult shows a parse failure toast.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.MovieResult;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver implements Observer {
  /**
   * Copied onto the result's message as its last duration before the result is handed on.
   */
  final int duration;

  final MyFragment fragment;

  MovieResultObserver(MyFragment fragment, int duration) {
    this.fragment = fragment;
    this.duration = duration;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object object) {
    handleMovieResult((MovieResult) object);
  }

  @Override
  public void onError(Throwable e) {
    // The error toast is skipped when there is no activity or it is finishing.
    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
      fragment.runActivityUpdate();
      ToastUtils.show("解析播放地址失败");
    }
  }

  @Override
  public void onComplete() {
  }

  public void handleMovieResult(MovieResult result) {
    // Results that arrive after the fragment is detached are dropped without any toast.
    if (fragment.isAdded()) {
      fragment.runActivityUpdate();
      if (result != null) {
        result.getMsg().setLastDuration(duration);
      }
      // A null result still reaches handleParseResult, whose false return shows the failure toast.
      if (!fragment.handleParseResult(result)) {
        ToastUtils.show("解析播放地址失败");
      }
    }
  }
}

/*
 * RxJava observer for a comment-delete request on CommentDeletePopWindow: every outcome first
 * hides the activity's loading indicator and then shows a toast, and only a result with code 1
 * notifies the window's listener and dismisses the popup.
 */
package com.js.movie.widget.pop;


import com.js.movie.bean.SampleResult;
import com.app.movie.ErrorLogger;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CommentDeleteObserver implements Observer {
  final CommentDeletePopWindow window;

  CommentDeleteObserver(CommentDeletePopWindow window) {
    this.window = window;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Object value) {
    // Each emitted value must be a SampleResult; any other type throws ClassCastException here.
    handleDeleteResult((SampleResult) value);
  }

  @Override
  public void onError(Throwable e) {
    ErrorLogger.log(e);

    window.activity.dismissLoading();

    ToastUtils.show(window.activity, "删除失败");
  }

  @Override
  public void onComplete() {

  }

  public void handleDeleteResult(SampleResult result) {
    window.activity.dismissLoading();

    if (result != null && result.getCode() == 1) {
      ToastUtils.show(window.activity, "已删除");

      if (window.listener != null) {
        // Reports the position from window.info; with no listener set, the popup still closes.
        window.listener.onDeleted(window.info.getPosition());
      }

      window.dismiss();
    } else {
      ToastUtils.show(window.activity, "删除失败");
    }
  }
}

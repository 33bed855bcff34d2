/*
 * Relays an upload result to the user center activity and dismisses its loading dialog when the
 * request completes or fails, with a failure toast on error.
 */
package com.js.movie.ui;

import com.js.movie.bean.UserResult;
import com.js.movie.util.ToastUtils;

import io.reactivex.disposables.Disposable;

class UserResultObserver implements io.reactivex.Observer {

    final UserCenterActivity activity;

    UserResultObserver(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object value) {
        handleResult((UserResult) value);
    }

    public void handleResult(UserResult userResult) {
        // Each emitted result goes straight to the activity, which decides how to treat it.
        activity.handleUploadResult(userResult);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.show(activity.context, "上传头像失败");
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}

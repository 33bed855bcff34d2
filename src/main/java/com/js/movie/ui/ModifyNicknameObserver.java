/*
 * Handles the RxJava callbacks of the nickname save request. Each emitted UserResult goes to the
 * activity's handleSaveResult. The loading indicator is hidden on completion and on error, and an
 * error also shows a fixed failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.UserResult;
import com.js.movie.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ModifyNicknameObserver implements Observer {
    private final ModifyNicknameActivity activity;

    ModifyNicknameObserver(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.show(activity.context, "昵称修改失败");
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        UserResult userResult = (UserResult) o;
        handleResult(userResult);
    }

    /**
     * The result is not checked here; any status handling is left to the activity.
     */
    public void handleResult(UserResult userResult) {
        activity.handleSaveResult(userResult);
    }
}

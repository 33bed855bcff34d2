/*
 * Handles the SMS verification code request for the phone binding screen. Every path hides the
 * loading indicator. A result with code 1 shows a success toast and starts the resend countdown.
 * An error, a null result or any other code shows a failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.SampleResult;
import com.js.movie.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SmsCodeObserver implements Observer {
    private final BoundPhoneActivity activity;

    SmsCodeObserver(BoundPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.show(activity.context, "获取短信验证码失败");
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
        SampleResult result = (SampleResult) o;
        handleResult(result);
    }

    public void handleResult(SampleResult result) {
        activity.dismissLoading();
        // Code 1 is the only value accepted; a result with code 0, for example, takes the failure
        // branch.
        if (result != null && result.getCode() == 1) {
            ToastUtils.show(activity.context, "获取短信验证码成功，请查看手机短信");
            // Start the resend countdown
            BoundPhoneActivity.countdown = 60;
            // countdown is a static field, so setting it here affects every instance of the screen
            // before the button is refreshed.
            activity.refreshCodeButton();
        } else {
            ToastUtils.show(activity.context, "获取短信验证码失败");
        }
    }
}

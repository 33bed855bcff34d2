/*
 * Receives the reply to a phone-binding request, updates the stored user's mobile number on
 * success and reports the outcome with a toast. onNext hands each result to handleBindResult.
 * onError and onComplete each hide the loading indicator too, so it clears however the stream
 * ends. A successful bind saves the user info, posts a LoginEvent on the default EventBus so
 * subscribers can refresh, and finishes the activity.
 */
package com.js.movie.ui;

import com.js.movie.bean.SampleResult;
import com.js.movie.bean.event.LoginEvent;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BoundPhoneBindObserver implements Observer<SampleResult> {
    final BoundPhoneActivity activity;
    final String phone;

    BoundPhoneBindObserver(BoundPhoneActivity activity,String phone){
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SampleResult result) {
        handleBindResult(result);
    }

    public void handleBindResult(SampleResult result) {
        activity.dismissLoading();
        // Only code 1 counts as success; a null result or any other code shows the failure toast
        // and leaves the activity open.
        if (result != null && result.getCode() == 1) {
            ToastUtils.show(activity.context,"绑定成功");
            // The phone number is written into the user object that saveUserInfo then receives, so
            // the saved copy carries the new mobile.
            UserManager.getInstance().getUserInfo().mobile = phone;
            UserManager.getInstance().saveUserInfo(UserManager.getInstance().getUserInfo());
            EventBus.getDefault().post(new LoginEvent());
            activity.finish();
        } else {
            ToastUtils.show(activity.context,"绑定失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissLoading();
        ToastUtils.show(activity.context,"绑定失败");
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}

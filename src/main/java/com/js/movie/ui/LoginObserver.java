/*
 * Completes a login request. It always hides the loading indicator first. On a non-null result it
 * either shows the server message (code 0) or treats the login as a success. Success replaces the
 * local watch list with the server's video_record entries, saves the returned user data, posts a
 * LoginEvent and finishes the activity. On error, a PendingIntent.CanceledException is shown as a
 * cancelled login; any other error is logged and reported as a failure.
 */
package com.js.movie.ui;

import android.app.PendingIntent;

import com.app.movie.ErrorLogger;
import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.UserResult;
import com.js.movie.bean.event.LoginEvent;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LoginObserver implements Observer<UserResult> {
    final LoginActivity activity;

    LoginObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserResult userResult) {
        handleLoginResult(userResult);
    }

    public void handleLoginResult(UserResult result) {
        activity.dismissLoading();
        // A null result leaves the activity open with no message; the loading indicator is already
        // hidden by this point.
        if (result == null) return;
        // Only code 0 is treated as a failure, so every other code, not just 1, takes the success
        // path.
        if (result.getCode() == 0) {
            ToastUtils.show(result.getMsg());
        } else {
            // Deletes all local watch-list rows before copying in the server's records. After
            // login the local list therefore mirrors the account instead of being merged with
            // earlier entries.
            HVideoHelp.HELP.deleteSjAll();
            if (result.getData() != null && result.getData().video_record != null && result.getData().video_record.size() > 0) {
                for (int i = 0; i < result.getData().video_record.size(); i++) {
                    SubVBean bean = new SubVBean();
                    CollectInfo info = result.getData().video_record.get(i);
                    bean.setV_id(info.getVideo_id());
                    bean.setV_img(info.getImg());
                    bean.setV_sbTitle(info.getTitle());
                    // The record has a single title, which fills both the title and subtitle
                    // fields.
                    bean.setV_title(info.getTitle());
                    bean.setV_index(info.getIndex());
                    // Each copied entry is stamped with the current time, not the time it was
                    // first added.
                    bean.setTime(System.currentTimeMillis());
                    HVideoHelp.HELP.addSjVidoe(bean);
                }
            }
            UserManager.getInstance().saveUserInfo(result.getData());
            EventBus.getDefault().post(new LoginEvent());
            ToastUtils.show(activity.context, "登录成功");
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissLoading();
        if (t instanceof PendingIntent.CanceledException) {
            ToastUtils.show(activity.context, "取消登录");
        } else {
            ErrorLogger.log(t);
            ToastUtils.show(activity.context, "登录失败");
        }
    }

    @Override
    public void onComplete() {

    }
}

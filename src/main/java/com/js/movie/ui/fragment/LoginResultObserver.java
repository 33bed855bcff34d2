/*
 * Finishes a login request, and loading is dismissed on every path. Code 0 shows the server's
 * message. Any other code is treated as success: local history is cleared and refilled from
 * video_record, the user info is saved, a LoginEvent is posted on EventBus and a success toast is
 * shown. Stream errors of type PendingIntent.CanceledException count as a cancel, while other
 * errors are logged and reported as a failure.
 */
package com.js.movie.ui.fragment;

import android.app.PendingIntent;

import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.UserResult;
import com.js.movie.bean.event.LoginEvent;
import com.js.movie.db.help.HVideoHelp;
import com.app.movie.ErrorLogger;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class LoginResultObserver implements Observer {
  final LoginFragment fragment;

  LoginResultObserver(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object object) {
    handleUserResult((UserResult) object);
  }

  @Override
  public void onError(Throwable e) {
    fragment.baseActivity.dismissLoading();
    if (e instanceof PendingIntent.CanceledException) {
      ToastUtils.show(fragment.baseActivity, "取消登录");
    } else {
      ErrorLogger.log(e);
      ToastUtils.show(fragment.baseActivity, "登录失败");
    }
  }

  @Override
  public void onComplete() {
  }

  public void handleUserResult(UserResult result) {
    fragment.baseActivity.dismissLoading();
    // A null result only dismisses loading.
    if (result == null) {
      return;
    }
    if (result.getCode() == 0) {
      ToastUtils.show(result.getMsg());
    } else {
      // Called for every non-zero code before the record check, so it runs even when no records
      // come back.
      HVideoHelp.HELP.deleteSjAll();
      // 同步历史记录
      if (result.getData() != null) {
        if (result.getData().video_record != null && result.getData().video_record.size() > 0) {
          for (int i = 0; i < result.getData().video_record.size(); i++) {
            SubVBean videoBean = new SubVBean();
            CollectInfo collectInfo = result.getData().video_record.get(i);
            videoBean.setV_id(collectInfo.getVideo_id());
            videoBean.setV_img(collectInfo.getImg());
            videoBean.setV_sbTitle(collectInfo.getTitle());
            // The record's title fills both title fields of the local entry.
            videoBean.setV_title(collectInfo.getTitle());
            videoBean.setV_index(collectInfo.getIndex());
            // Each copied record is stamped with the sync time rather than a time from the server.
            videoBean.setTime(System.currentTimeMillis());
            HVideoHelp.HELP.addSjVidoe(videoBean);
          }
        }
      }
      // Saved even when data is null, and only after the history has been copied.
      UserManager.getInstance().saveUserInfo(result.getData());
      EventBus.getDefault().post(new LoginEvent());
      ToastUtils.show(fragment.baseActivity, "登录成功");
    }
  }
}

/*
 * Receives the result of a login request as an RxJava observer and applies it for the
 * MediaLoginWindow that owns it. onNext passes the item to handleResult. An error or a zero result
 * code ends in the window's onLoginFailed. Any other code rebuilds the local records, saves the
 * user and fires onLoginSuccess. Each listener call is skipped when window.loginListener is null.
 */
package com.js.movie.widget.pop;

import android.app.PendingIntent;

import com.app.movie.ErrorLogger;
import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.UserResult;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LoginObserver implements Observer<Object> {
  final MediaLoginWindow window;

  LoginObserver(MediaLoginWindow window) {
    this.window = window;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  /**
   * Assumes every emitted item is a UserResult; a null item is ignored by handleResult.
   */
  @Override
  public void onNext(Object o) {
    UserResult result = (UserResult) o;
    handleResult(result);
  }

  /**
   * A PendingIntent.CanceledException counts as the user cancelling and shows a cancel toast
   * without logging; any other error is logged and shows a failure toast.
   */
  @Override
  public void onError(Throwable e) {
    if (e instanceof PendingIntent.CanceledException) {
      ToastUtils.show("取消登录");
    } else {
      ErrorLogger.log(e);
      ToastUtils.show("登录失败");
    }
    if (window.loginListener != null){
      window.loginListener.onLoginFailed();
    }
  }

  @Override
  public void onComplete() {

  }

  /**
   * 处理登录
   */
  public void handleResult(UserResult result) {
    if (result == null) {
      return;
    }
    // A code of 0 takes the failure path: the server message is shown, the listener hears
    // onLoginFailed, and no local state changes.
    if (result.getCode() == 0)
    {
      ToastUtils.show(result.getMsg());
      if (window.loginListener != null){
        window.loginListener.onLoginFailed();
      }
    } else {
      // The delete runs before the copy loop even when the result has no records; e.g. three
      // records lead to three addSjVidoe calls, each stamped with the current time.
      HVideoHelp.HELP.deleteSjAll();
      if (result.getData() != null && result.getData().video_record != null && result.getData().video_record.size() > 0) {
        for (int i = 0; i < result.getData().video_record.size(); i++) {
          SubVBean subVBean = new SubVBean();
          CollectInfo data = result.getData().video_record.get(i);
          subVBean.setV_id(data.getVideo_id());
          subVBean.setV_img(data.getImg());
          subVBean.setV_sbTitle(data.getTitle());
          subVBean.setV_title(data.getTitle());
          subVBean.setV_index(data.getIndex());
          subVBean.setTime(System.currentTimeMillis());
          HVideoHelp.HELP.addSjVidoe(subVBean);
        }
      }
      UserManager.getInstance().saveUserInfo(result.getData());
      ToastUtils.show("登录成功");
      if (window.loginListener != null){
        window.loginListener.onLoginSuccess();
      }
    }
  }

}

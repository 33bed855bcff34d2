/*
 * RxJava observer for posting a comment from CommentPopupWindow, with the poster's UserInfo and
 * text captured at construction. Loading is hidden on every outcome; on code 1 the input is
 * cleared, a CommentInfo built from the poster and the server reply goes to window.callback, and
 * onPostSuccess runs.
 */
package com.js.movie.widget.pop;


import com.js.movie.bean.CommentInfo;
import com.js.movie.bean.SampleResult;
import com.js.movie.bean.UserInfo;
import com.app.movie.ErrorLogger;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CommentPostObserver implements Observer {
  final CommentPopupWindow window;
  final UserInfo userInfo;
  final String content;

  CommentPostObserver(CommentPopupWindow window, UserInfo userInfo, String content) {
    this.window = window;
    this.userInfo = userInfo;
    this.content = content;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Object value) {
    handlePostResult((SampleResult) value);
  }

  @Override
  public void onError(Throwable e) {
    window.activity.dismissLoading();

    ToastUtils.show(window.activity, "发布失败");
  }

  @Override
  public void onComplete() {

  }

  public void handlePostResult(SampleResult result) {
    window.activity.dismissLoading();

    if (result != null && result.getCode() == 1) {
      // The input is cleared only on success, so a failed post keeps the typed text.
      window.et_input.setText("");
      ToastUtils.show(window.activity, "发布成功");

      if (window.callback != null) {
        CommentInfo info = new CommentInfo();
        info.setComment_id(result.getComment_id());
        try {
          // A uid that isn't numeric is logged and user_id is left unset; the rest of the info is
          // still filled.
          info.setUser_id(Integer.parseInt(userInfo.uid));
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
        info.setAvatar(userInfo.avatar);
        // Uses a fixed display text rather than a server timestamp, and the praise count starts at
        // zero.
        info.setCreated_at("刚刚");
        info.setNickname(userInfo.nickname);
        info.setContent(content);
        info.setPraise_num(0);

        window.callback.onCommentSent(info);
      }
      // Runs whether or not a callback is registered.
      window.onPostSuccess();
    } else {
      ToastUtils.show(window.activity, "发布失败");
    }
  }
}

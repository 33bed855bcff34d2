/*
 * Attaches debounced click listeners from the three login icons to LoginActivity's handlers and
 * detaches them on unbind. The icons are kept only in this binder's fields, since the activity has
 * no view fields for them. unbind throws if it runs a second time.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View qqLoginView;

  private View wechatLoginView;

  private View weiboLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the icon id is missing; the description names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'iv_login_qq'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_qq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'iv_login_wechat'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_wechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'iv_login_weibo'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_weibo(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer reference it.
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}

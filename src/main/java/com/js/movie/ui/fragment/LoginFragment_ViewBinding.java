/*
 * Attaches debounced click listeners that call LoginFragment's handlers. The QQ, WeChat and Weibo
 * buttons call their login methods, and both the toolbar arrow and the back text call onBack. No
 * fields on the fragment are set. Instead, each clicked view is kept here so unbind can detach its
 * listener. findRequiredView throws if any of the five ids is missing from the layout.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginWeiboView;

  private View loginWechatView;

  private View loginQqView;

  private View toolBarArrowView;

  private View backTextView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'iv_login_qq'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_qq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'iv_login_wechat'");
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_wechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_weibo, "method 'iv_login_weibo'");
    loginWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_weibo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    toolBarArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // A second view is mapped to the same onBack handler, so either back control dismisses the
    // dialog.
    view = Utils.findRequiredView(source, R.id.fg_login_back_tv, "method 'onBack'");
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Unbind runs only once; after the target is nulled, a repeat call throws. All five listeners
    // are removed so the views no longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    loginWeiboView.setOnClickListener(null);
    loginWeiboView = null;
    toolBarArrowView.setOnClickListener(null);
    toolBarArrowView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
  }
}

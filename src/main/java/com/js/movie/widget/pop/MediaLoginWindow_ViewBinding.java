/*
 * Connects the title field of a MediaLoginWindow and routes clicks on the QQ, WeChat and Weibo
 * icons to its three handlers through debouncing listeners. unbind clears the field and all three
 * listeners, and throws if called again.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class MediaLoginWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MediaLoginWindow target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; none of them is
   * stored in a field on the window.
   */
  private View qqView;

  private View wechatView;

  private View weiboView;

  @UiThread
  public MediaLoginWindow_ViewBinding(MediaLoginWindow target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The lookup fails straight away if the layout lacks this id, so a missing button shows up at
    // bind time.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'iv_login_qq'");
    qqView = view;
    // The same pattern repeats for each platform: the debouncing listener calls the matching
    // handler on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_qq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'iv_login_wechat'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_wechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'iv_login_weibo'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_weibo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaLoginWindow target = this.target;
    // The target reference is cleared first, so repeat calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // The listeners are detached so the views no longer hold the anonymous listeners, which
    // reference the window.
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}

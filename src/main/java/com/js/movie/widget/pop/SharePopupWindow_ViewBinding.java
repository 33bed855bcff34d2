/*
 * Binds SharePopupWindow to its inflated layout. It finds the tips text view and gives each of six
 * buttons a debounced listener that calls the matching window method. The jump and close views
 * both route to JumpOnClick, through separate listener classes. The clicked views are kept in
 * fields so that unbind can detach their listeners. unbind works once and throws
 * IllegalStateException on a repeat call.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  private SharePopupWindow target;

  private View viewWechat;

  private View viewWxCircle;

  private View viewQq;

  private View viewQzone;

  private View viewJump;

  private View viewClose;

  @UiThread
  public SharePopupWindow_ViewBinding(SharePopupWindow target, View source) {
    this.target = target;

    View view;
    // Only tv_tips is stored on the window; the buttons are reached through their listeners alone.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onIvWechatClick'");
    viewWechat = view;
    view.setOnClickListener(new WechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wxcircle, "method 'onIvWxcircleClick'");
    viewWxCircle = view;
    view.setOnClickListener(new SharePopupWxCircleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onQQClick'");
    viewQq = view;
    view.setOnClickListener(new QqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qzone, "method 'onQzoneClick'");
    viewQzone = view;
    view.setOnClickListener(new SharePopupQzoneClickListener(this, target));
    // Two views share one window method, so each gets its own field and listener, and unbind
    // clears both.
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'JumpOnClick'");
    viewJump = view;
    view.setOnClickListener(new SharePopupJumpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'JumpOnClick'");
    viewClose = view;
    view.setOnClickListener(new SharePopupCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail at the check above.
    this.target = null;

    target.tv_tips = null;

    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWxCircle.setOnClickListener(null);
    viewWxCircle = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}

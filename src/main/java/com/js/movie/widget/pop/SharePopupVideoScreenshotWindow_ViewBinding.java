/*
 * Binds SharePopupVideoScreenshotWindow to its inflated layout. It fills the window's two view
 * fields and installs one debounced click listener per button, each forwarding to the matching
 * window method. Every clicked view is kept in a field so that unbind can detach its listener.
 * unbind may run only once; a second call throws IllegalStateException because the target has
 * already been cleared.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SharePopupVideoScreenshotWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private SharePopupVideoScreenshotWindow target;

  private View viewWechat;

  private View viewWxCircle;

  private View viewQq;

  private View viewQzone;

  private View viewWeibo;

  private View viewLocal;

  private View viewDismiss;

  @UiThread
  public SharePopupVideoScreenshotWindow_ViewBinding(SharePopupVideoScreenshotWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field or method in that error.
    target.iv_gif_show = Utils.findRequiredViewAsType(source, R.id.iv_gif_show, "field 'iv_gif_show'", ImageView.class);
    target.ll_tag = Utils.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    // One local variable is reused for every button, so the copy stored in each field is what
    // unbind later clears.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onIvWechatClick'");
    viewWechat = view;
    view.setOnClickListener(new ShareWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wxcircle, "method 'onIvWxcircleClick'");
    viewWxCircle = view;
    view.setOnClickListener(new ShareWxCircleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onQQClick'");
    viewQq = view;
    view.setOnClickListener(new ShareQqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_qzone, "method 'onQzoneClick'");
    viewQzone = view;
    view.setOnClickListener(new ShareQzoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onSinaClick'");
    viewWeibo = view;
    view.setOnClickListener(new ShareSinaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_local, "method 'onLocalClick'");
    viewLocal = view;
    view.setOnClickListener(new ShareLocalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onCancelClick'");
    viewDismiss = view;
    view.setOnClickListener(new ShareCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupVideoScreenshotWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so that the guard above rejects any later call.
    this.target = null;

    // Nulling these fields stops the dialog from holding on to the layout views.
    target.iv_gif_show = null;
    target.ll_tag = null;

    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWxCircle.setOnClickListener(null);
    viewWxCircle = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewLocal.setOnClickListener(null);
    viewLocal = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}

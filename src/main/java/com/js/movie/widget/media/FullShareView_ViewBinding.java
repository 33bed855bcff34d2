/*
 * ButterKnife binding for FullShareView. The constructor assigns three view fields. For each of
 * the seven clickable views, it keeps a reference and installs a listener object built from this
 * binding and the target. unbind reverses this: it clears the target's fields, removes every click
 * listener, drops every stored view, and throws if it is called a second time.
 */
package com.js.movie.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class FullShareView_ViewBinding implements Unbinder {
  private FullShareView target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View wxCircleShareView;
  private View wechatShareView;
  private View qqShareView;
  private View qzoneShareView;
  private View weiboShareView;
  private View nextGuideView;
  private View rootView;

  @UiThread
  public FullShareView_ViewBinding(FullShareView target, View source) {
    this.target = target;

    // Throws with the quoted field name when an id is missing from source or has the wrong view
    // type.
    target.mRlShareControl = Utils.findRequiredViewAsType(source, R.id.rl_share_control, "field 'mRlShareControl'", RelativeLayout.class);
    target.mRlGuideLayout = Utils.findRequiredViewAsType(source, R.id.rl_guide_layout, "field 'mRlGuideLayout'", RelativeLayout.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsText'", TextView.class);
    View view;
    // The quoted description names the handler method and appears in the exception if this view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_share_wxcircle, "method 'onShareWxcircleClick'");
    wxCircleShareView = view;
    view.setOnClickListener(new FullShareWxCircleListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onShareWechatClick'");
    wechatShareView = view;
    view.setOnClickListener(new FullShareWechatListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onShareQqClick'");
    qqShareView = view;
    view.setOnClickListener(new FullShareQqListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share_qzone, "method 'onShareQzoneClick'");
    qzoneShareView = view;
    view.setOnClickListener(new FullShareQzoneListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share_weibo, "method 'onShareWeiboClick'");
    weiboShareView = view;
    view.setOnClickListener(new FullShareWeiboListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_next_guide, "method 'onNextClicked'");
    nextGuideView = view;
    view.setOnClickListener(new FullShareNextListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'rootClick'");
    rootView = view;
    view.setOnClickListener(new FullShareRootListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FullShareView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlShareControl = null;
    target.mRlGuideLayout = null;
    target.mTipsText = null;

    // Detaching each listener stops later taps from reaching the target after its fields are
    // nulled.
    wxCircleShareView.setOnClickListener(null);
    wxCircleShareView = null;
    wechatShareView.setOnClickListener(null);
    wechatShareView = null;
    qqShareView.setOnClickListener(null);
    qqShareView = null;
    qzoneShareView.setOnClickListener(null);
    qzoneShareView = null;
    weiboShareView.setOnClickListener(null);
    weiboShareView = null;
    nextGuideView.setOnClickListener(null);
    nextGuideView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}

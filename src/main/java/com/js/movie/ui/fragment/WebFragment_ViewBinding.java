/*
 * Binds WebFragment's view fields to the views with matching ids inside the given root view. The
 * constructor throws if a required view is missing or has the wrong type. unbind nulls every field
 * and may run only once.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.web.QYWebView;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the view is missing
    // or mistyped.
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The loading container is bound as a plain View, so no type check is made for it.
    target.mLLLoading = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading'");
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mTvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mTvLoadingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQyWebView = null;
    target.mSwipeRefreshLayout = null;
    target.mLLLoading = null;
    target.mIvLoading = null;
    // Once nulled, the fragment's lifecycle null checks skip its web-view calls.
    target.mTvLoadingName = null;
  }
}

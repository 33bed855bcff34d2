/*
 * Binds WebHomeFragment's view fields to the views with matching ids inside the given root view.
 * The constructor throws if any of the five views is missing or has the wrong type. unbind nulls
 * every field and may run only once.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.web.QYWebView;

public class WebHomeFragment_ViewBinding implements Unbinder {
  private WebHomeFragment target;

  @UiThread
  public WebHomeFragment_ViewBinding(WebHomeFragment target, View source) {
    this.target = target;

    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    // The title container is bound as a plain View because the fragment only toggles its
    // visibility.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mLLLoading = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading'");
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHomeFragment target = this.target;
    // Repeating unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the web view lets the fragment's null check in onDestroy skip the destroy call.
    target.mQyWebView = null;
    target.mTitleLayout = null;
    target.mLLLoading = null;
    target.mIvLoading = null;
    target.mTvTitle = null;
  }
}

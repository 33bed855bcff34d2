/*
 * Fills the fragment's five view fields by looking up each id in the inflated root. Unbinding
 * clears them again. findRequiredViewAsType throws if a view is absent or of the wrong type, and
 * the message names the field.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.web.QYWebView;

public class BaiduWebFragment_ViewBinding implements Unbinder {
  private BaiduWebFragment target;

  @UiThread
  public BaiduWebFragment_ViewBinding(BaiduWebFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.x5_webView, "field 'mQyWebView'", QYWebView.class);
    target.mPreloadView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mPreloadView'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.found_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduWebFragment target = this.target;
    // Unbinding is one-shot; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the destroyed view hierarchy.
    target.mSwipeRefreshLayout = null;
    target.mQyWebView = null;
    target.mPreloadView = null;
    target.mLoadView = null;
    target.mTitleView = null;
  }
}

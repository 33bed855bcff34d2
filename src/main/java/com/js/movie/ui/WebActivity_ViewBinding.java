/*
 * Binds WebActivity's swipe-refresh layout, progress bar, web view, title text, title layout and
 * top bar to its fields. It also gives the back and close icons debouncing click listeners. unbind
 * clears those fields and detaches both listeners, and it throws if called a second time.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.web.QYWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backView;

  private View closeView;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing id or a view of another type
   * throws with the quoted field or method name in the message.
   */
  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search, "field 'mTitleLayout'", RelativeLayout.class);
    target.main_top_bar = Utils.findRequiredViewAsType(source, R.id.main_top_bar, "field 'main_top_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new WebBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new WebCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind hits the check and throws instead of
    // acting on cleared references.
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;
    target.mQyWebView = null;
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.main_top_bar = null;

    // Detaching the listeners stops the kept icon views from referring back to the activity
    // through them.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

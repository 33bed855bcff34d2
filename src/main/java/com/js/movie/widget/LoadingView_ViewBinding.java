/*
 * Connects LoadingView to its inflated layout. It fills the icon, label and loading-layout fields,
 * and sends clicks on the icon and the label to the view's two click handlers. unbind clears the
 * fields and detaches both listeners.
 */
package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  private View ivLoadingView;

  private View tvLoadingNameView;

  /**
   * A missing ID makes the matching lookup throw, with the description string naming the field or
   * method. Clicks go through debouncing listeners, which ignore a second click that arrives while
   * one is being handled.
   */
  @UiThread
  public LoadingView_ViewBinding(final LoadingView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading' and method 'onLoadingClick'");
    target.mIvLoading = Utils.castView(view, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    ivLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading_name, "field 'mTvLoadingName' and method 'onLoadingNameClick'");
    target.mTvLoadingName = Utils.castView(view, R.id.tv_loading_name, "field 'mTvLoadingName'", TextView.class);
    tvLoadingNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingNameClick(p0);
      }
    });
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  /**
   * Can run once; a second call throws because target is already null. The two listeners are
   * removed so the views stop calling into the cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
    target.mTvLoadingName = null;
    target.mRlLoading = null;

    ivLoadingView.setOnClickListener(null);
    ivLoadingView = null;
    tvLoadingNameView.setOnClickListener(null);
    tvLoadingNameView = null;
  }
}

/*
 * Binds CinemaSaveFragment's swipe layout, loading image, error text and loading layout into its
 * fields, and routes clicks on the loading layout to ll_loading. unbind nulls those fields and
 * removes the listener, and a second call throws.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class CinemaSaveFragment_ViewBinding implements Unbinder {
  private CinemaSaveFragment target;

  private View loadingView;

  @UiThread
  public CinemaSaveFragment_ViewBinding(final CinemaSaveFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    // One view serves as both a field and a click target, so it is looked up once and then cast.
    // The quoted text names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'll_loading'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    // A separate reference is kept so unbind can remove the listener after clearing the fragment's
    // field.
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_loading(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaSaveFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mLoadingView = null;
    target.mErrorText = null;
    target.mLoadingLayout = null;

    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}

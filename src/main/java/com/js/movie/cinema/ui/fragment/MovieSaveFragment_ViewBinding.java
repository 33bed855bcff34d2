/*
 * Connects a MovieSaveFragment to its layout. The constructor looks up the refresh layout, loading
 * image, loading text and loading panel by id and assigns them to the fragment. It also puts a
 * debouncing click listener on the loading panel, which calls ll_loading. unbind nulls those
 * fields, removes the listener, and throws if called a second time.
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

public class MovieSaveFragment_ViewBinding implements Unbinder {
  private MovieSaveFragment target;

  /**
   * Kept so that unbind can remove the click listener from the loading panel.
   */
  private View view2131493599;

  @UiThread
  public MovieSaveFragment_ViewBinding(final MovieSaveFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    // One view is both assigned to mLoadingLayout and used as the click target for ll_loading.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'll_loading'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    view2131493599 = view;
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
    MovieSaveFragment target = this.target;
    // The target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mLoadingView = null;
    target.mErrorText = null;
    target.mLoadingLayout = null;

    view2131493599.setOnClickListener(null);
    view2131493599 = null;
  }
}

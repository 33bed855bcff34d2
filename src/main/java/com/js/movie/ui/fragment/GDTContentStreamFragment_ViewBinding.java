/*
 * Injects the feed fragment's five views and sends clicks on the loading layout to its OnClick
 * method; unbind nulls the fields, detaches the click listener and throws if it has already run.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class GDTContentStreamFragment_ViewBinding implements Unbinder {
  private GDTContentStreamFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view that received it.
   */
  private View loadingLayoutView;

  @UiThread
  public GDTContentStreamFragment_ViewBinding(final GDTContentStreamFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_home_rec_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_rec_home_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One view serves both as the mLoadingLayout field and as the click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'OnClick'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    loadingLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a quick double tap on the retry layout starts one load, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadingLayout = null;
    target.mLoadingView = null;
    target.mErrorText = null;

    // Clearing the listener drops the click handler's reference to the fragment.
    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
  }
}

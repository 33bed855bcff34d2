/*
 * Binds SubjectFragment's swipe layout, recycler, loading overlay and the overlay's text and
 * image, and makes the overlay call reLoad when tapped. unbind clears those fields and the overlay
 * listener, and throws if it runs twice.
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

import com.app.movie.R;
import com.js.movie.widget.XRecycleView;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  private View reloadView;

  @UiThread
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_subject_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_subject_recycle_view, "field 'recyclerView'", XRecycleView.class);
    // Looked up as a plain View so the same reference can be kept for the listener. castView then
    // checks that it is a LinearLayout before storing it in the field.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    reloadView = view;
    // The listener is given this binding and the fragment. It is kept in reloadView so unbind can
    // remove it.
    view.setOnClickListener(new SubjectReloadClickListener(this,target));
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    // The listener is detached before the last reference to the overlay view is dropped.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}

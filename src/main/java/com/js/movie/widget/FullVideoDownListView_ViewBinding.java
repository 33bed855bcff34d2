/*
 * Connects FullVideoDownListView to its inflated layout. It fills the view's five annotated fields
 * and sends clicks on the episode list and on the root to the view's two handler methods. unbind
 * undoes both, and it can run once per binding.
 */
package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class FullVideoDownListView_ViewBinding implements Unbinder {
  private FullVideoDownListView target;

  private View rvDownListView;

  private View rlRootView;

  /**
   * Each required lookup throws when its ID is missing from the source layout, and the description
   * string names the field or method in that error. The debouncing listeners drop a second click
   * that arrives while one is still being handled. The root view is kept only so unbind can detach
   * its listener.
   */
  @UiThread
  public FullVideoDownListView_ViewBinding(final FullVideoDownListView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_down_list, "field 'mRvDownList' and method 'rv_down_list'");
    target.mRvDownList = Utils.castView(view, R.id.rv_down_list, "field 'mRvDownList'", RecyclerView.class);
    rvDownListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_down_list(p0);
      }
    });
    target.mGradientLinTextView = Utils.findRequiredViewAsType(source, R.id.tv_alone_title, "field 'mGradientLinTextView'", GradientLinTextView.class);
    target.mDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'mDownState'", ImageView.class);
    target.mDownAlonLayout = Utils.findRequiredViewAsType(source, R.id.fl_alone_down_layout, "field 'mDownAlonLayout'", FrameLayout.class);
    target.mPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mPlayState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'rl_root'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_root(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and click listeners
   * lets the view and the binding drop their references to each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    FullVideoDownListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDownList = null;
    target.mGradientLinTextView = null;
    target.mDownState = null;
    target.mDownAlonLayout = null;
    target.mPlayState = null;

    rvDownListView.setOnClickListener(null);
    rvDownListView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}

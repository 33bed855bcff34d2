/*
 * Wires the downloading-video screen to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields and attaches debounced click listeners that forward
 * to the activity's handler methods. unbind reverses all of this. The five clickable views are
 * also kept in this binder's own fields, so unbind can detach their listeners after the activity's
 * fields are cleared. unbind may run only once per instance; a second call throws because target
 * is already null.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.EmptyLayout;

public class DownloadingVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which uses null
   * to detect a repeated call.
   */
  private DownloadingVideoActivity target;

  /**
   * Clickable views are held here, not only in the activity, because the arrow view has no
   * activity field and unbind needs every one of them to remove its listener.
   */
  private View deleteBtnView;

  private View selectBtnView;

  private View menuView;

  private View meanwhileDownView;

  private View arrowView;

  @UiThread
  public DownloadingVideoActivity_ViewBinding(final DownloadingVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has the wrong type, and the quoted description
    // names the field in that error. A layout change therefore fails at bind time instead of later
    // with a null field.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // Delete and select are found once as plain views and then cast for the field, so one lookup
    // serves both the field and its click handler.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    // The debounced listener keeps quick repeated taps from firing deleteAllSelectedItems more
    // than once, and it passes the tapped view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAllSelectedItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnSelectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrUnSelectAllItems(p0);
      }
    });
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tool_bar_menu(p0);
      }
    });
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mCacheSize'", TextView.class);
    // mCachsSizeBar is kept as a plain View, so no type check is applied.
    target.mCachsSizeBar = Utils.findRequiredView(source, R.id.cache_size_bar, "field 'mCachsSizeBar'");
    target.tv_all_down = Utils.findRequiredViewAsType(source, R.id.tv_all_down, "field 'tv_all_down'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_meanwhile_down, "field 'tv_meanwhile_down' and method 'tvClick'");
    target.tv_meanwhile_down = Utils.castView(view, R.id.tv_meanwhile_down, "field 'tv_meanwhile_down'", TextView.class);
    meanwhileDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick(p0);
      }
    });
    // The back arrow is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tool_bar_arrow(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DownloadingVideoActivity target = this.target;
    // Guards against a second unbind on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the views be collected even if the activity
    // outlives its layout.
    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mDeleteBtn = null;
    target.mSelectBtn = null;
    target.mToolBarLayout = null;
    target.mMenu = null;
    target.mCacheSize = null;
    target.mCachsSizeBar = null;
    target.tv_all_down = null;
    target.tv_meanwhile_down = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    meanwhileDownView.setOnClickListener(null);
    meanwhileDownView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}

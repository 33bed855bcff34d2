/*
 * Connects a DownloadedVideoActivity to its layout. The constructor finds each required view in
 * source by id, casts it and stores it in the activity's fields. It then attaches click listeners
 * to the delete, select-all, menu and back-arrow views, each listener receiving this binding and
 * the activity. Those four clickable views are also held here so unbind() can detach their
 * listeners. The list, empty layout, toolbar and title are stored without listeners.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.EmptyLayout;

public class DownloadedVideoActivity_ViewBinding implements Unbinder {
  private DownloadedVideoActivity target;

  private View viewDelete;

  private View viewSelect;

  private View viewMenu;

  private View viewArrow;

  @UiThread
  public DownloadedVideoActivity_ViewBinding(final DownloadedVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The delete and select buttons are both stored and clickable, so each is found with
    // findRequiredView and cast in a separate step.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DownloadedDeleteAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    viewSelect = view;
    view.setOnClickListener(new DownloadedSelectAllClickListener(this, target));
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    viewMenu = view;
    view.setOnClickListener(new DownloadedMenuClickListener(this, target));
    // The back arrow has no field on the activity. Only its listener is attached, and viewArrow
    // keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
    viewArrow = view;
    view.setOnClickListener(new DownloadedArrowClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedVideoActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mDeleteBtn = null;
    target.mSelectBtn = null;
    target.mToolBarLayout = null;
    target.mTvTitle = null;
    target.mMenu = null;

    // Removing the listeners means the views no longer refer to this binding or the activity after
    // unbind.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
  }
}

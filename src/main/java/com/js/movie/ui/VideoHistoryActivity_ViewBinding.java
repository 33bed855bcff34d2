/*
 * Connects a VideoHistoryActivity to its inflated views. The constructor looks up each required
 * view by id, casts it into the activity's fields, and attaches click listeners to the select and
 * delete buttons; unbind reverses this. The two clickable views are also kept in this binding's
 * own fields, because unbind nulls the activity's fields before it detaches the listeners. The
 * constructor runs once on the UI thread after the layout exists, and unbind may succeed only
 * once.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.EmptyLayout;

public class VideoHistoryActivity_ViewBinding implements Unbinder {
  private VideoHistoryActivity target;

  /**
   * Holds the select button so unbind can remove its listener; that listener is built from both
   * this binding and the target.
   */
  private View selectView;

  private View deleteView;

  @UiThread
  public VideoHistoryActivity_ViewBinding(final VideoHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The description names both the field and the handler method, so if the view is missing the
    // failure message covers both uses of this id.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectAll' and method 'include_video_operate_tool_bar_btn_select'");
    target.mSelectAll = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectAll'", TextView.class);
    selectView = view;
    view.setOnClickListener(new VideoHistorySelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDelete' and method 'include_video_operate_tool_bar_btn_delete'");
    target.mDelete = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDelete'", TextView.class);
    deleteView = view;
    // The delete button is handled the same way: one lookup feeds the field cast, the remembered
    // view and the listener.
    view.setOnClickListener(new VideoHistoryDeleteClickListener(this, target));
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity target = this.target;
    // A second unbind fails here, before it can touch the listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mSelectAll = null;
    target.mDelete = null;
    target.mToolBarLayout = null;

    selectView.setOnClickListener(null);
    selectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

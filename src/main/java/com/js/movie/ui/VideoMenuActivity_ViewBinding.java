/*
 * Binds the views of VideoMenuActivity's layout to its fields, wires its click handlers, and
 * undoes both in unbind. The constructor looks up each view by id in the source view and casts it
 * where the field has a narrower type. It then attaches a debouncing listener to the delete,
 * select, menu, back-arrow and close-ad views. Those five views are also kept in fields of the
 * binding, so unbind can detach their listeners after clearing the activity's fields. unbind may
 * run once; a second call throws.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.EmptyLayout;
import com.js.movie.widget.LoadingView;

public class VideoMenuActivity_ViewBinding implements Unbinder {
  private VideoMenuActivity target;

  private View deleteBtnView;

  private View selectBtnView;

  private View menuView;

  private View arrowView;

  private View closeAdView;

  /**
   * Must run on the UI thread after the layout has been inflated into source. Each Utils lookup
   * throws, with the quoted field or method in the message, when the id is missing or the view has
   * the wrong type, so every id used here has to exist in the layout.
   */
  @UiThread
  public VideoMenuActivity_ViewBinding(final VideoMenuActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The single view variable is reused. Each clickable view is looked up once, cast for its
    // field, remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new VideoMenuDeleteAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new VideoMenuSelectAllClickListener(this, target));
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_load, "field 'mLoadingView'", LoadingView.class);
    // rl_ad is kept as a plain View, so no cast is done.
    target.rl_ad = Utils.findRequiredView(source, R.id.rl_ad, "field 'rl_ad'");
    target.iv_ad_img = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'iv_ad_img'", ImageView.class);
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.tv_ad_brief = Utils.findRequiredViewAsType(source, R.id.tv_ad_brief, "field 'tv_ad_brief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new VideoMenuToolbarMenuClickListener(this, target));
    // The back-arrow and close-ad views have no field in the activity; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
    arrowView = view;
    view.setOnClickListener(new VipToolbarArrowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "method 'closeAd'");
    closeAdView = view;
    view.setOnClickListener(new VipCloseAdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at this check instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mDeleteBtn = null;
    target.mSelectBtn = null;
    target.mToolBarLayout = null;
    target.mTvTitle = null;
    target.mLoadingView = null;
    target.rl_ad = null;
    target.iv_ad_img = null;
    target.tv_ad_title = null;
    target.tv_ad_brief = null;
    target.mMenu = null;

    // Detaching the listeners drops their references to the activity, so the retained views no
    // longer keep it reachable through them.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    closeAdView.setOnClickListener(null);
    closeAdView = null;
  }
}

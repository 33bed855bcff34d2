/*
 * Binds the offline cache screen's views into fields of OfflineCacheActivity, wires its click
 * listeners, and undoes both in unbind. The constructor looks up each view under rootView by id
 * and stores it on the activity. Clickable views are also kept in this binding so that unbind can
 * detach their listeners later. Each listener is built with this binding and the activity. unbind
 * may run only once: the first call nulls target, and any later call throws IllegalStateException.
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

/**
 * Offline cache page binding.
 */
public class OfflineCacheActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind, which is how a repeated unbind is detected.
     */
    private OfflineCacheActivity target;

    /**
     * These views are held only so unbind can remove their click listeners; the ad close and back
     * views have no activity field at all.
     */
    private View deleteButtonView;
    private View selectButtonView;
    private View toolbarMenuView;
    private View adCloseView;
    private View toolbarBackView;

    @UiThread
    public OfflineCacheActivity_ViewBinding(OfflineCacheActivity activity, View rootView) {
        this.target = activity;

        // Bind all fields from view resources.
        activity.mRecycleView = Utils.findRequiredViewAsType(rootView, R.id.activity_downloaded_video_video_list, "field 'mRecycleView'", RecyclerView.class);
        activity.mEmptyLayout = Utils.findRequiredViewAsType(rootView, R.id.activity_downloaded_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);

        // The description string names both the field and the click method, and it is used in the
        // error that findRequiredView throws when the id is missing from the layout.
        View deleteButton = Utils.findRequiredView(rootView, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
        // castView checks the view already found against TextView, so a layout that uses another
        // widget type at this id fails here rather than later.
        activity.mDeleteBtn = Utils.castView(deleteButton, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
        this.deleteButtonView = deleteButton;
        deleteButton.setOnClickListener(new DeleteSelectedClickListener(this, activity));

        View selectButton = Utils.findRequiredView(rootView, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
        activity.mSelectBtn = Utils.castView(selectButton, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
        this.selectButtonView = selectButton;
        selectButton.setOnClickListener(new SelectAllClickListener(this, activity));

        activity.mToolBarLayout = Utils.findRequiredViewAsType(rootView, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
        // rl_ad is bound as a plain View, so no type check applies to it.
        activity.rl_ad = Utils.findRequiredView(rootView, R.id.rl_ad, "field 'rl_ad'");
        activity.iv_ad_img = Utils.findRequiredViewAsType(rootView, R.id.iv_ad_img, "field 'iv_ad_img'", ImageView.class);
        activity.tv_ad_title = Utils.findRequiredViewAsType(rootView, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
        activity.tv_ad_brief = Utils.findRequiredViewAsType(rootView, R.id.tv_ad_brief, "field 'tv_ad_brief'", TextView.class);

        View menuButton = Utils.findRequiredView(rootView, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
        activity.mMenu = Utils.castView(menuButton, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
        this.toolbarMenuView = menuButton;
        menuButton.setOnClickListener(new ToolBarMenuClickListener(this, activity));

        // The ad close view is only a click target and is stored here, never on the activity.
        this.adCloseView = Utils.findRequiredView(rootView, R.id.iv_ad_close, "method 'closeAd'");
        this.adCloseView.setOnClickListener(new CloseAdClickListener(this, activity));

        // The back arrow is likewise only a click target, with no activity field.
        this.toolbarBackView = Utils.findRequiredView(rootView, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
        this.toolbarBackView.setOnClickListener(new OfflineCacheBackClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineCacheActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before anything else, so any later call to unbind sees the cleared
        // state and throws.
        this.target = null;

        // Every view field set on the activity in the constructor is nulled here, so the activity
        // no longer holds the view tree after unbind.
        activity.mRecycleView = null;
        activity.mEmptyLayout = null;
        activity.mDeleteBtn = null;
        activity.mSelectBtn = null;
        activity.mToolBarLayout = null;
        activity.rl_ad = null;
        activity.iv_ad_img = null;
        activity.tv_ad_title = null;
        activity.tv_ad_brief = null;
        activity.mMenu = null;

        // Detaching each listener drops the view's reference to a listener object that was built
        // with the activity and this binding.
        this.deleteButtonView.setOnClickListener(null);
        this.deleteButtonView = null;
        this.selectButtonView.setOnClickListener(null);
        this.selectButtonView = null;
        this.toolbarMenuView.setOnClickListener(null);
        this.toolbarMenuView = null;
        this.adCloseView.setOnClickListener(null);
        this.adCloseView = null;
        this.toolbarBackView.setOnClickListener(null);
        this.toolbarBackView = null;
    }
}

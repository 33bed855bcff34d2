/*
 * Binds IssueMessageActivity's annotated fields and the back-arrow click to views found in the
 * source view, and clears them again in unbind. unbind may run only once, since a second call
 * finds target null and throws IllegalStateException.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coder.mario.nested.refresh.NestedRefreshLayout;
import com.joooonho.SelectableRoundedImageView;
import com.js.movie.R;

public class IssueMessageActivity_ViewBinding implements Unbinder {
  private IssueMessageActivity target;

  private View viewToolBarArrow;

  @UiThread
  public IssueMessageActivity_ViewBinding(final IssueMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of a different type, so the layout
    // must contain all six views.
    target.mRvIssue = Utils.findRequiredViewAsType(source, R.id.rv_issue_video_list, "field 'mRvIssue'", RecyclerView.class);
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mIvContentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_content_avatar, "field 'mIvContentAvatar'", SelectableRoundedImageView.class);
    target.mTvIssueNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvIssueNickName'", TextView.class);
    target.mNestedRefresh = Utils.findRequiredViewAsType(source, R.id.nested_refresh, "field 'mNestedRefresh'", NestedRefreshLayout.class);
    target.mTvShowHint = Utils.findRequiredViewAsType(source, R.id.tv_show_hint, "field 'mTvShowHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    // The arrow view is kept so unbind can detach its listener later.
    viewToolBarArrow = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any repeat unbind hits the check above.
    this.target = null;

    target.mRvIssue = null;
    target.mRlTopBar = null;
    target.mIvContentAvatar = null;
    target.mTvIssueNickName = null;
    target.mNestedRefresh = null;
    target.mTvShowHint = null;

    // Removing the listener drops the reference it holds to the activity, which was passed to its
    // constructor.
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}

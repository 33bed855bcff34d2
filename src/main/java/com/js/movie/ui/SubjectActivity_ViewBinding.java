/*
 * Binds SubjectActivity's views and clicks. The constructor looks up each required view in source,
 * stores it in the matching field of target, and attaches debounced listeners that call reLoad,
 * tool_bar_arrow and goSearchPage. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind nulls every bound field and listener, and an instance can be
 * unbound only once.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View loadingView;

  private View toolBarArrowView;

  private View searchView;

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subject_view_pager, "field 'viewPager'", ViewPager.class);
    // ll_loading is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener; a missing or wrongly typed view fails here, naming the quoted field
    // and method.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad(p0);
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
    toolBarArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tool_bar_arrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchPage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    loadingView.setOnClickListener(null);
    loadingView = null;
    toolBarArrowView.setOnClickListener(null);
    toolBarArrowView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

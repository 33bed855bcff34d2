package com.js.movie.cinema.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the plan screen's views and routes the back and loading clicks.
 */
public class CinemaPlanActivity_ViewBinding implements Unbinder {
  private CinemaPlanActivity target;

  private View backView;

  private View loadingView;

  @UiThread
  public CinemaPlanActivity_ViewBinding(CinemaPlanActivity target, View source) {
    this.target = target;

    backView = Utils.findRequiredView(source, R.id.back_layout, "method 'OnBack'");
    backView.setOnClickListener(new CinemaPlanBackListener(this, target));
    loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'll_loading'");
    target.mLoadingLayout = Utils.castView(loadingView, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    loadingView.setOnClickListener(new CinemaPlanLoadingClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagerTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.tvTitle = null;
    target.viewpagerTab = null;
    target.viewPager = null;
    target.mLoadingView = null;
    target.mErrorText = null;

    backView.setOnClickListener(null);
    backView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}

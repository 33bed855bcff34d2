/*
 * Binds VipActivity's tab strip and pager fields and gives the back button a debouncing listener.
 * unbind clears the fields, detaches that listener and can run only once, throwing on a second
 * call.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.tab.YJTabLayout;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View backView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws, naming the field
   * or method in the message.
   */
  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pager_tab, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.vip_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new VipBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Injects the tab layout and view pager into GDTContentChannelFragmenet from its view and nulls
 * both fields in unbind, which throws if called a second time.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.tab.YJTabLayout;

public class GDTContentChannelFragmenet_ViewBinding implements Unbinder {
  private GDTContentChannelFragmenet target;

  @UiThread
  public GDTContentChannelFragmenet_ViewBinding(GDTContentChannelFragmenet target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is absent or the view is of another type, naming
    // the field in the message.
    target.mYJTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_gdt_channel_tab_layout, "field 'mYJTabLayout'", YJTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_gdt_channel, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentChannelFragmenet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYJTabLayout = null;
    target.mViewPager = null;
  }
}

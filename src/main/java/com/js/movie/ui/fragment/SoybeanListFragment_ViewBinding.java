/*
 * Injects the tab layout, pager and default layout into SoybeanListFragment and sends clicks on
 * the refresh button to onRefreshData; unbind reverses this once and throws on a second call.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.tab.YJTabLayout;

public class SoybeanListFragment_ViewBinding implements Unbinder {
  private SoybeanListFragment target;

  /**
   * The refresh button has no field in the fragment, so the binding keeps it only to remove its
   * listener in unbind.
   */
  private View refreshButton;

  @UiThread
  public SoybeanListFragment_ViewBinding(final SoybeanListFragment target, View source) {
    this.target = target;

    View view;
    target.mYJTab = Utils.findRequiredViewAsType(source, R.id.tb_soybean_pager, "field 'mYJTab'", YJTabLayout.class);
    target.mHomeControlVp = Utils.findRequiredViewAsType(source, R.id.vp_soybean_list, "field 'mHomeControlVp'", ViewPager.class);
    target.mRLDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRLDefault'", RelativeLayout.class);
    // A missing btn_refresh fails here with the quoted method name, since the button is bound only
    // for its click.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onRefreshData'");
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoybeanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYJTab = null;
    target.mHomeControlVp = null;
    target.mRLDefault = null;

    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}

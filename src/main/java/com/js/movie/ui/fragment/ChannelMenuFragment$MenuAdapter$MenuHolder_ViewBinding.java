/*
 * ButterKnife binding that fills a channel menu item holder's icon and title fields from its item
 * view and clears them again in unbind.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class ChannelMenuFragment$MenuAdapter$MenuHolder_ViewBinding implements Unbinder {
  private ChannelMenuFragment.MenuAdapter.MenuHolder target;

  @UiThread
  public ChannelMenuFragment$MenuAdapter$MenuHolder_ViewBinding(ChannelMenuFragment.MenuAdapter.MenuHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks the id or the view has another type, so a mismatched layout
    // fails when the holder is created.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMenuFragment.MenuAdapter.MenuHolder target = this.target;
    // target is nulled on the first call, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}

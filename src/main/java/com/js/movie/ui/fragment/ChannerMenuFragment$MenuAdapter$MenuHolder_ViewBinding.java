/*
 * Looks up the icon and title views in one channel-menu row and assigns them to its holder. unbind
 * clears them and throws if called twice.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class ChannerMenuFragment$MenuAdapter$MenuHolder_ViewBinding implements Unbinder {
  private ChannerMenuFragment.MenuAdapter.MenuHolder target;

  @UiThread
  public ChannerMenuFragment$MenuAdapter$MenuHolder_ViewBinding(ChannerMenuFragment.MenuAdapter.MenuHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannerMenuFragment.MenuAdapter.MenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's bean is not a bound view, so unbind leaves it as it is.
    target.mIcon = null;
    target.mTitle = null;
  }
}

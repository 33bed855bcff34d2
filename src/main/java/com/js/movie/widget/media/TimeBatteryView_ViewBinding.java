/*
 * Binds TimeBatteryView's battery icon and time text to views found in the inflated layout, and
 * unbind clears them once; a second unbind throws because the target reference is already cleared.
 */
package com.js.movie.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class TimeBatteryView_ViewBinding implements Unbinder {
  private TimeBatteryView target;

  @UiThread
  public TimeBatteryView_ViewBinding(TimeBatteryView target, View source) {
    this.target = target;

    // Fails at bind time if iv_battery is missing or is not an ImageView, and the field
    // description goes into the error message.
    target.mIvBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'mIvBattery'", ImageView.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeBatteryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBattery = null;
    target.mIvTime = null;
  }
}

/*
 * Passes the new checked state of a settings switch to the activity's onPushSwitch. The button
 * argument and the stored binding are not used.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity_ViewBinding binding;


  final SettingActivity activity;

  PushSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.onPushSwitch(isChecked);
  }
}

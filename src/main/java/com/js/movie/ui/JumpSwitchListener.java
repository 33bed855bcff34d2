/*
 * Passes the new checked state of a settings switch to the activity's onJumpSwitch. The button
 * argument and the stored binding are not used.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class JumpSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity_ViewBinding binding;


  final SettingActivity activity;

  JumpSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.onJumpSwitch(isChecked);
  }
}

/*
 * Passes each checked-state change of the compound button straight to SettingActivity.onChanged,
 * without the button itself; the binding reference is stored but not read.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class SettingCheckedChangeListener implements CompoundButton
    .OnCheckedChangeListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  SettingCheckedChangeListener(SettingActivity_ViewBinding binding,
      SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onChanged(isChecked);
  }
}

/*
 * A debounced click listener on the settings 4G switch. Each accepted click passes the view to the
 * activity's switch_4G, and the stored binding is never read.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchClickListener4G extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;


  final SettingActivity activity;

  SwitchClickListener4G(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p) {
    this.activity.switch_4G(p);
  }
}

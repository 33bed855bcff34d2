package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that hands the clicked view to SettingActivity.update_app_btn.
 */
class UpdateAppClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;


  final SettingActivity activity;

  UpdateAppClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p) {
    this.activity.update_app_btn(p);
  }
}

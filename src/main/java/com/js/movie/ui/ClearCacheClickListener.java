/*
 * A debounced click listener on the settings screen. Each accepted click passes the view to the
 * activity's clear_cache_btn, and the stored binding is never read.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;


  final SettingActivity activity;

  ClearCacheClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p) {
    this.activity.clear_cache_btn(p);
  }
}

/*
 * Connects SettingActivity's annotated fields and handlers to views inside a source view. Each
 * view is looked up by id as required, cast when a field has a type, and given click or
 * checked-change listeners that forward to the activity's methods. Views that carry listeners are
 * kept so unbind can detach them and null every bound field. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.PHSwitch;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * These view fields exist so unbind can remove the listeners set on them.
   */
  private View viewSwitch4G;

  private View viewSwitchVideoPush;

  private View viewSwitchVideoJump;

  private View viewPathBar;

  private View viewSelectQty;

  private View viewClearCache;

  private View viewUpdateApp;

  private View viewToolBarArrow;

  /**
   * A required lookup throws when an id is missing from source, and the quoted text names the
   * affected field or method. A layout that drops one of these ids therefore fails at bind time.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mQText = Utils.findRequiredViewAsType(source, R.id.quality_text, "field 'mQText'", TextView.class);
    // switch_4G gets two listeners, checked-change forwarding to onChanged and click forwarding to
    // switch_4G, so a single tap can reach both.
    view = Utils.findRequiredView(source, R.id.switch_4G, "field 'mSwitch', method 'onChanged', and method 'switch_4G'");
    target.mSwitch = Utils.castView(view, R.id.switch_4G, "field 'mSwitch'", PHSwitch.class);
    viewSwitch4G = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChanged(isChecked);
      }
    });
    // The debouncing listener ignores a rapid repeated click, so a double tap forwards once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switch_4G(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_video_push, "field 'phSwitch' and method 'onPushSwitch'");
    target.phSwitch = Utils.castView(view, R.id.switch_video_push, "field 'phSwitch'", PHSwitch.class);
    viewSwitchVideoPush = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPushSwitch(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_video_jump, "field 'switch_video_jump' and method 'onJumpSwitch'");
    target.switch_video_jump = Utils.castView(view, R.id.switch_video_jump, "field 'switch_video_jump'", PHSwitch.class);
    viewSwitchVideoJump = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onJumpSwitch(isChecked);
      }
    });
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.app_cache_size, "field 'mCacheSize'", TextView.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'mAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_path_bar, "field 'mPathBar' and method 'll_path_bar'");
    target.mPathBar = Utils.castView(view, R.id.ll_path_bar, "field 'mPathBar'", LinearLayout.class);
    viewPathBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_path_bar(v);
      }
    });
    target.mPathText = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mPathText'", TextView.class);
    target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceId'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    // These ids are only click targets, so no activity field is assigned. The view is kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.select_qty, "method 'select_qty'");
    viewSelectQty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select_qty(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_btn, "method 'clear_cache_btn'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear_cache_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_app_btn, "method 'update_app_btn'");
    viewUpdateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update_app_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    viewToolBarArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind fails immediately instead of touching released
    // views.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Later activity code sees these fields as null, which the null check in calculateCacheSize
    // relies on.
    target.mQText = null;
    target.mSwitch = null;
    target.phSwitch = null;
    target.switch_video_jump = null;
    target.mCacheSize = null;
    target.mAppVersion = null;
    target.mPathBar = null;
    target.mPathText = null;
    target.mTvDeviceId = null;
    target.mTvChannel = null;

    ((CompoundButton) viewSwitch4G).setOnCheckedChangeListener(null);
    // The 4G switch loses both of its listeners. The push and jump switches had only
    // checked-change listeners, so only those are cleared.
    viewSwitch4G.setOnClickListener(null);
    viewSwitch4G = null;
    ((CompoundButton) viewSwitchVideoPush).setOnCheckedChangeListener(null);
    viewSwitchVideoPush = null;
    ((CompoundButton) viewSwitchVideoJump).setOnCheckedChangeListener(null);
    viewSwitchVideoJump = null;
    viewPathBar.setOnClickListener(null);
    viewPathBar = null;
    viewSelectQty.setOnClickListener(null);
    viewSelectQty = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewUpdateApp.setOnClickListener(null);
    viewUpdateApp = null;
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}

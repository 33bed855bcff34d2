/*
 * Wires the projection screen's views into ProjectionActivity's fields and attaches click
 * listeners to the six clickable views. It keeps a reference to each clickable view so that unbind
 * can remove its listener later. unbind then clears every field it set and refuses a second call.
 * The description strings only name the field and method each view serves and appear in the error
 * if a view is missing.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class ProjectionActivity_ViewBinding implements Unbinder {
  private ProjectionActivity target;

  private View deviceNameView;

  private View videoStartView;

  private View deviceCloseView;

  private View returnView;

  private View videoNextView;

  private View closeIconView;

  /**
   * Must run on the UI thread. Each lookup uses a required-view helper, so a missing or wrongly
   * typed view fails here, while binding, rather than later as a null field.
   */
  @UiThread
  public ProjectionActivity_ViewBinding(final ProjectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One view serves both as a field and as a click target, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'mTvDeviceName' and method 'tv_device_name'");
    target.mTvDeviceName = Utils.castView(view, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    deviceNameView = view;
    view.setOnClickListener(new ProjectionDeviceNameClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'mIvVideoStart' and method 'iv_video_start'");
    target.mIvVideoStart = Utils.castView(view, R.id.iv_video_start, "field 'mIvVideoStart'", ImageView.class);
    videoStartView = view;
    view.setOnClickListener(new ProjectionVideoStartClickListener(this,target));
    target.mRvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRvDeviceList'", RecyclerView.class);
    target.mRlDeviceLayout = Utils.findRequiredViewAsType(source, R.id.rl_device_layout, "field 'mRlDeviceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_device_close, "field 'mLlDeviceClose' and method 'll_device_close'");
    target.mLlDeviceClose = Utils.castView(view, R.id.ll_device_close, "field 'mLlDeviceClose'", LinearLayout.class);
    deviceCloseView = view;
    view.setOnClickListener(new ProjectionDeviceCloseClickListener(this,target));
    target.mRlAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mRlAd'", RelativeLayout.class);
    // Return, next and close are only click targets, so they are stored for unbind without being
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'iv_return'");
    returnView = view;
    view.setOnClickListener(new ProjectionReturnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_video_next, "method 'iv_video_next'");
    videoNextView = view;
    view.setOnClickListener(new ProjectionVideoNextClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_close_icon, "method 'iv_close_icon'");
    closeIconView = view;
    view.setOnClickListener(new ProjectionCloseIconClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectionActivity target = this.target;
    // target is nulled first, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's views are null, which is why ProjectionActivity checks
    // mIvVideoStart before using it.
    target.mTvTitle = null;
    target.mTvDeviceName = null;
    target.mIvVideoStart = null;
    target.mRvDeviceList = null;
    target.mRlDeviceLayout = null;
    target.mLlDeviceClose = null;
    target.mRlAd = null;

    // Removing each listener stops the views from keeping this binding and the activity reachable.
    deviceNameView.setOnClickListener(null);
    deviceNameView = null;
    videoStartView.setOnClickListener(null);
    videoStartView = null;
    deviceCloseView.setOnClickListener(null);
    deviceCloseView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    videoNextView.setOnClickListener(null);
    videoNextView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}

/*
 * Fills VideoStateTopView's view fields by looking up ids inside a source view and attaches
 * debounced click listeners that call back into the target; unbind reverses both. The constructor
 * runs on the UI thread and assigns eleven target fields plus four listeners before returning.
 * Unbind nulls those fields and detaches the listeners, and after that the binding cannot be used
 * again, since a second unbind throws.
 */
package com.js.movie.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class VideoStateTopView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as proof that the bindings were already cleared.
   */
  private VideoStateTopView target;

  /**
   * The four clickable views are kept in these fields only so that unbind can remove their
   * listeners later.
   */
  private View middleRoundView;

  private View leftRoundView;

  private View rightRoundView;

  private View rootView;

  @UiThread
  public VideoStateTopView_ViewBinding(final VideoStateTopView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.mIvRootBg = Utils.findRequiredViewAsType(source, R.id.iv_root_bg, "field 'mIvRootBg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvMiddleRoundIcon = Utils.findRequiredViewAsType(source, R.id.iv_middle_round_icon, "field 'mIvMiddleRoundIcon'", ImageView.class);
    target.mTvMiddleRoundText = Utils.findRequiredViewAsType(source, R.id.tv_middle_round_text, "field 'mTvMiddleRoundText'", TextView.class);
    // Clickable views are first found untyped so that one reference can take the listener and be
    // stored for unbind, then cast for the target field.
    view = Utils.findRequiredView(source, R.id.rb_middle_round_layout, "field 'mRbMiddleRoundLayout' and method 'onViewMiddleClicked'");
    target.mRbMiddleRoundLayout = Utils.castView(view, R.id.rb_middle_round_layout, "field 'mRbMiddleRoundLayout'", QMUIRoundLinearLayout.class);
    middleRoundView = view;
    view.setOnClickListener(new VideoStateMiddleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_left_round_layout, "field 'mRbLeftRoundLayout' and method 'onViewLeftClicked'");
    target.mRbLeftRoundLayout = Utils.castView(view, R.id.rb_left_round_layout, "field 'mRbLeftRoundLayout'", QMUIRoundButton.class);
    leftRoundView = view;
    view.setOnClickListener(new VideoStateLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_right_round_layout, "field 'mRbRightRoundLayout' and method 'onViewRightClicked'");
    target.mRbRightRoundLayout = Utils.castView(view, R.id.rb_right_round_layout, "field 'mRbRightRoundLayout'", QMUIRoundButton.class);
    rightRoundView = view;
    view.setOnClickListener(new VideoStateRightClickListener(this, target));
    target.mRbDoubleRoundLayout = Utils.findRequiredViewAsType(source, R.id.rb_double_round_layout, "field 'mRbDoubleRoundLayout'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLayout'", LinearLayout.class);
    target.mLoadingPic = Utils.findRequiredViewAsType(source, R.id.bili_anim, "field 'mLoadingPic'", ImageView.class);
    // The root layout gets a click handler but no field on the target, so unbind has nothing of it
    // to null beyond this reference.
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onRootClicked'");
    rootView = view;
    view.setOnClickListener(new VideoStateRootClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStateTopView target = this.target;
    // Target is nulled before the fields are cleared, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRootBg = null;
    target.mTvContent = null;
    target.mIvMiddleRoundIcon = null;
    target.mTvMiddleRoundText = null;
    target.mRbMiddleRoundLayout = null;
    target.mRbLeftRoundLayout = null;
    target.mRbRightRoundLayout = null;
    target.mRbDoubleRoundLayout = null;
    target.mLoadingLayout = null;
    target.mContentLayout = null;
    target.mLoadingPic = null;

    // Removing the listeners stops the views from keeping the listeners alive, and with them this
    // binding and the target.
    middleRoundView.setOnClickListener(null);
    middleRoundView = null;
    leftRoundView.setOnClickListener(null);
    leftRoundView = null;
    rightRoundView.setOnClickListener(null);
    rightRoundView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}

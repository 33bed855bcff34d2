/*
 * Connects BoundPhoneActivity to its layout. The constructor finds the three required views,
 * assigns them to the activity's fields and attaches click listeners that call getCode,
 * onClickSave and onClickConfirm. The clickable views are kept so that unbind can detach their
 * listeners and null every reference.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class BoundPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private BoundPhoneActivity target;

  private View view2131494165;

  private View view2131494220;

  private View view2131494131;

  @UiThread
  public BoundPhoneActivity_ViewBinding(final BoundPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_get_code is both a bound field and a click target, so it is looked up once as a plain
    // View, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'getCode'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131494165 = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    view2131494220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'onClickConfirm'");
    view2131494131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundPhoneActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, refreshCodeButton returns early, so any pending countdown tick stops
    // touching the view.
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view2131494165.setOnClickListener(null);
    view2131494165 = null;
    view2131494220.setOnClickListener(null);
    view2131494220 = null;
    view2131494131.setOnClickListener(null);
    view2131494131 = null;
  }
}

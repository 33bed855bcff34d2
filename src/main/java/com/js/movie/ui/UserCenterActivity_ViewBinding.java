/*
 * Binds UserCenterActivity's three view fields and five click targets from a source view, and
 * undoes this in unbind. The constructor looks up each id and throws when a required view is
 * missing. It keeps each clickable view so unbind can detach its listener. unbind works once; a
 * second call throws because the first call nulls target.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.app.movie.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserCenterActivity target;

  private View returnView;

  private View setIconView;

  private View setNameView;

  private View setSexView;

  private View exitLoginView;

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", SelectableRoundedImageView.class);
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'mIvUserName'", TextView.class);
    target.mTvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'iv_return'");
    returnView = view;
    // Each listener receives both this binding and the target activity.
    view.setOnClickListener(new ReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_set_icon, "method 'clickSetIcon'");
    setIconView = view;
    view.setOnClickListener(new SetIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_set_name, "method 'clickSetName'");
    setNameView = view;
    view.setOnClickListener(new SetNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_set_sex, "method 'clickSetSex'");
    setSexView = view;
    view.setOnClickListener(new SetSexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'tv_exit_login'");
    exitLoginView = view;
    view.setOnClickListener(new ExitLoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the check and the clearing use the same
    // reference.
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mIvUserName = null;
    target.mTvUserSex = null;

    // Listeners are removed before the references are dropped, so the views stop pointing at click
    // handlers bound to the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    setIconView.setOnClickListener(null);
    setIconView = null;
    setNameView.setOnClickListener(null);
    setNameView = null;
    setSexView.setOnClickListener(null);
    setSexView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}

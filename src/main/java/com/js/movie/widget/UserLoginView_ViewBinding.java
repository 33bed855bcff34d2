package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

/**
 * Binds UserLoginView's avatar and name, and sends taps on its row to onViewClicked.
 */
public class UserLoginView_ViewBinding implements Unbinder {
  private UserLoginView target;

  private View userLoginRootView;

  @UiThread
  public UserLoginView_ViewBinding(UserLoginView target) {
    this(target, target);
  }

  @UiThread
  public UserLoginView_ViewBinding(final UserLoginView target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.user_login_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.user_login_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_login_root, "method 'onViewClicked'");
    userLoginRootView = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;

    userLoginRootView.setOnClickListener(null);
    userLoginRootView = null;
  }
}

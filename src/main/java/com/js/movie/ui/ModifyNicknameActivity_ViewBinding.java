/*
 * Connects ModifyNicknameActivity to its layout. The constructor looks up the nickname input and
 * the clear icon by id. It routes clicks on the back and save views through
 * DebouncingOnClickListener to onBackClick and onClickSave. unbind clears those fields and
 * listeners, and a second call throws IllegalStateException because target is already null.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View backView;

  private View saveView;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the id is missing or the view has
    // another type.
    target.mInputNickname = Utils.findRequiredViewAsType(source, R.id.activity_modify_nickname_input_nickname, "field 'mInputNickname'", EditText.class);
    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.activity_modify_nickname_btn_clear, "field 'mBtnClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any later unbind fails at the null check.
    this.target = null;

    target.mInputNickname = null;
    target.mBtnClear = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

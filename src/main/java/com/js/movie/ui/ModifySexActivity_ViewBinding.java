/*
 * Connects ModifySexActivity to its layout. The constructor finds both check-mark images by id and
 * routes debounced clicks on the back, man, woman and save views to onBackClick, clickMan,
 * clickWoman and onClickSave. Each clickable view is kept in a field so unbind can detach its
 * listener. unbind throws IllegalStateException if it is called again after the bindings are
 * cleared.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class ModifySexActivity_ViewBinding implements Unbinder {
  private ModifySexActivity target;

  private View backView;

  /**
   * The man row's view, held so its click listener can be removed in unbind.
   */
  private View manView;

  /**
   * The woman row's view, held for the same reason.
   */
  private View womanView;

  private View saveView;

  @UiThread
  public ModifySexActivity_ViewBinding(final ModifySexActivity target, View source) {
    this.target = target;

    View view;
    target.iv_woman_right = Utils.findRequiredViewAsType(source, R.id.iv_woman_right, "field 'iv_woman_right'", ImageView.class);
    target.iv_man_right = Utils.findRequiredViewAsType(source, R.id.iv_man_right, "field 'iv_man_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'clickMan'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'clickWoman'");
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWoman(v);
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
    ModifySexActivity target = this.target;
    // This guard makes a second unbind fail instead of dereferencing views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_woman_right = null;
    target.iv_man_right = null;

    backView.setOnClickListener(null);
    backView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

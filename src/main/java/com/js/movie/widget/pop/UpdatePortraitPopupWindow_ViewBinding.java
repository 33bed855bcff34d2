/*
 * Attaches debounced click listeners to the portrait dialog's three buttons, calling clickSelect,
 * clickTake and JumpOnClick. Each view is kept so that unbind can remove its listener. No window
 * fields are assigned, because that dialog declares no bound views. unbind may run only once; a
 * repeat call throws IllegalStateException.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class UpdatePortraitPopupWindow_ViewBinding implements Unbinder {
  private UpdatePortraitPopupWindow target;

  private View viewSelect;

  private View viewTake;

  private View viewCancel;

  @UiThread
  public UpdatePortraitPopupWindow_ViewBinding(UpdatePortraitPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so the layout must contain all three
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_btn_select, "method 'clickSelect'");
    viewSelect = view;
    view.setOnClickListener(new SelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_btn_take, "method 'clickTake'");
    viewTake = view;
    view.setOnClickListener(new TakeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'JumpOnClick'");
    viewCancel = view;
    view.setOnClickListener(new JumpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePortraitPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views makes any second unbind hit the check above.
    this.target = null;

    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}

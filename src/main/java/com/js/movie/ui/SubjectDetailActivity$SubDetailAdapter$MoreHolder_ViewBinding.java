/*
 * Binds MoreHolder's mTitle to the TextView with id fg_rec_enter_btn inside the holder's item
 * view, and unbind nulls it again.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SubjectDetailActivity$SubDetailAdapter$MoreHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.MoreHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$MoreHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.MoreHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_enter_btn, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.MoreHolder target = this.target;
    // Clearing target before nulling the view makes unbind one-shot, so a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

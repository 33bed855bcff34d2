/*
 * Binds TitleHolder's mTitle to the TextView with id subject_detail_title in the item view, and
 * releases it on unbind.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SubjectDetailActivity$SubDetailAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.TitleHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$TitleHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.TitleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at construction when the layout lacks this id or the view is
    // not a TextView, so mTitle is never left null after binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.TitleHolder target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

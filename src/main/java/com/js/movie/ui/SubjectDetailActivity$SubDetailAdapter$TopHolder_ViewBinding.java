/*
 * Binds TopHolder's image and title views from the item view by id, and nulls both again on
 * unbind; a second unbind throws because target is already cleared.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SubjectDetailActivity$SubDetailAdapter$TopHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.TopHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$TopHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.TopHolder target, View source) {
    this.target = target;

    // These are the same two ids TopicHolder binds, since both holders are created from the
    // subject_detail_topic layout.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
  }
}

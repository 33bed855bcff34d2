/*
 * Binds TopicHolder's mImg and mTitle to views found by id in the item view, and nulls them on
 * unbind; unbind can run only once.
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

public class SubjectDetailActivity$SubDetailAdapter$TopicHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.TopicHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$TopicHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.TopicHolder target, View source) {
    this.target = target;

    // Shares its ids with TopHolder's binding; the adapter tells the two apart only by view type,
    // adding padding for topic rows.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
  }
}

/*
 * Fills the title, subtitle and image fields of a search video row holder by id from the given
 * source view, and nulls all three in unbind(). The target reference doubles as the bound flag:
 * unbind() clears it first, so a repeat call throws IllegalStateException.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.RecImageView;

public class SearchActivity$VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SearchActivity.VideoAdapter.VideoHolder target;

  @UiThread
  public SearchActivity$VideoAdapter$VideoHolder_ViewBinding(
      SearchActivity.VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_sub_tittle, "field 'mSubTitle'", TextView.class);
    // The requested type is RecImageView, matching the holder's field, so a plain ImageView under
    // this id fails the lookup.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'mImage'", RecImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.VideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mImage = null;
  }
}

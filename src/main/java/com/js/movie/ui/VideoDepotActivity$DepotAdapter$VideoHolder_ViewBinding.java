/*
 * Fills a VideoHolder's title, subtitle and cover image views from its item view, and nulls them
 * on unbind, which may run only once.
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

public class VideoDepotActivity$DepotAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoDepotActivity.DepotAdapter.VideoHolder target;

  @UiThread
  public VideoDepotActivity$DepotAdapter$VideoHolder_ViewBinding(
      VideoDepotActivity.DepotAdapter.VideoHolder target, View source) {
    this.target = target;

    // Throws if any of the three ids is missing or holds a different view type, so a mismatched
    // item layout fails when the holder is created.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_sub_tittle, "field 'mSubTitle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'mImg'", RecImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDepotActivity.DepotAdapter.VideoHolder target = this.target;
    // target is nulled just below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mImg = null;
  }
}

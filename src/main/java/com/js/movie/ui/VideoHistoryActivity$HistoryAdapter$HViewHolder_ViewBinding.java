/*
 * Binds the seven child views of one history row into the matching fields of an HViewHolder, and
 * clears them again. The constructor looks up each view by ID in the inflated row and checks its
 * type, so the holder's fields are usable as soon as it returns. unbind drops the holder reference
 * and nulls every field, and it can run only once.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  private VideoHistoryActivity.HistoryAdapter.HViewHolder target;

  @UiThread
  public VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding(VideoHistoryActivity.HistoryAdapter.HViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the ID is missing from the row or
    // the view has a different type.
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.history_item_check, "field 'mCheck'", RelativeLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.history_item_name, "field 'mText'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.history_item_content, "field 'mContent'", RelativeLayout.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.history_item_letter, "field 'mLetter'", TextView.class);
    target.mLaodText = Utils.findRequiredViewAsType(source, R.id.history_item_load, "field 'mLaodText'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.history_item_check_box, "field 'box'", CheckBox.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.history_item_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity.HistoryAdapter.HViewHolder target = this.target;
    // A second unbind call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheck = null;
    target.mText = null;
    target.mContent = null;
    target.mLetter = null;
    target.mLaodText = null;
    target.box = null;
    target.mIcon = null;
  }
}

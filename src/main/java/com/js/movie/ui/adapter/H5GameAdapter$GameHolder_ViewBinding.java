/*
 * Binds the three views of an H5GameAdapter.GameHolder from its item view and clears them again.
 * The constructor fills the holder's fields and unbind nulls them, and unbind may run only once
 * per binding.
 */
package com.js.movie.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.js.movie.R;

public class H5GameAdapter$GameHolder_ViewBinding implements Unbinder {
  private H5GameAdapter.GameHolder target;

  @UiThread
  public H5GameAdapter$GameHolder_ViewBinding(H5GameAdapter.GameHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type, and the message names the field.
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'videoImg'", SelectableRoundedImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'videoName'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameAdapter.GameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind call hits the check above and
    // throws.
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.mTimeText = null;
  }
}

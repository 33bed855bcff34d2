/*
 * Connects a DownLongTitleAdapter.ViewHolder to the views in its item layout. The constructor
 * finds four views by id and stores them in the holder's fields, and unbind sets those fields back
 * to null. Each binding object can be unbound once.
 */
package com.js.movie.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class DownLongTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownLongTitleAdapter.ViewHolder target;

  @UiThread
  public DownLongTitleAdapter$ViewHolder_ViewBinding(DownLongTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different class, and the
    // quoted field name appears in that error. Every item layout used with this holder must
    // therefore contain all four ids.
    target.mTvDownItemText = Utils.findRequiredViewAsType(source, R.id.tv_down_item_text, "field 'mTvDownItemText'", TextView.class);
    target.mFlPlayingDownItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_playing_down_item_layout, "field 'mFlPlayingDownItemLayout'", FrameLayout.class);
    target.mDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'mDownState'", ImageView.class);
    target.mPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mPlayState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLongTitleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDownItemText = null;
    target.mFlPlayingDownItemLayout = null;
    target.mDownState = null;
    target.mPlayState = null;
  }
}

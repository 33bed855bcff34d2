/*
 * Connects a DownShortTitleAdapter.ViewHolder to its item layout. The constructor looks up the
 * text, the clickable frame and the two state icons by id and assigns them to the holder, and
 * unbind clears those fields and the target. Construction and unbind are meant to happen once each
 * for a holder.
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

public class DownShortTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownShortTitleAdapter.ViewHolder target;

  @UiThread
  public DownShortTitleAdapter$ViewHolder_ViewBinding(DownShortTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view class differs, and names the field in
    // the message. The layout must provide all four views.
    target.mTvDownItemText = Utils.findRequiredViewAsType(source, R.id.tv_down_item_text, "field 'mTvDownItemText'", TextView.class);
    target.mFlPlayingDownItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_playing_down_item_layout, "field 'mFlPlayingDownItemLayout'", FrameLayout.class);
    target.mDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'mDownState'", ImageView.class);
    target.mPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mPlayState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownShortTitleAdapter.ViewHolder target = this.target;
    // Calling unbind after the bindings are already cleared is treated as an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDownItemText = null;
    target.mFlPlayingDownItemLayout = null;
    target.mDownState = null;
    target.mPlayState = null;
  }
}

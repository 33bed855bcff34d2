/*
 * Binds FullPlayActivity's single player view from the layout and clears it on unbind, which
 * throws if called twice.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.media.QyVideoView;

public class FullPlayActivity_ViewBinding implements Unbinder {
  private FullPlayActivity target;

  @UiThread
  public FullPlayActivity_ViewBinding(FullPlayActivity target, View source) {
    this.target = target;

    // Throws if vv_full_player is missing or is not a QyVideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_full_player, "field 'mVideoView'", QyVideoView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FullPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}

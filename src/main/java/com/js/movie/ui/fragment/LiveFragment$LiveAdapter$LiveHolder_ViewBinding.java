/*
 * Looks up the live_icon ImageView and the live_title TextView under the source view and stores
 * them in a LiveHolder's mIcon and mTitle. Both references are cleared on unbind. Either lookup
 * throws if its view is absent or has the wrong type.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class LiveFragment$LiveAdapter$LiveHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.LiveHolder target;

  @UiThread
  public LiveFragment$LiveAdapter$LiveHolder_ViewBinding(LiveFragment.LiveAdapter.LiveHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.LiveHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}

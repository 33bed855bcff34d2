/*
 * Binds a GDTBanner holder's native_outer_view field to the native_outer_view RelativeLayout
 * inside the source view, and clears that field again on unbind. The lookup throws if the view is
 * missing or has another type, so the ad item layout must contain it.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class LiveFragment$LiveAdapter$GDTBanner_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.GDTBanner target;

  @UiThread
  public LiveFragment$LiveAdapter$GDTBanner_ViewBinding(LiveFragment.LiveAdapter.GDTBanner target,
      View source) {
    this.target = target;

    target.native_outer_view = Utils.findRequiredViewAsType(source, R.id.native_outer_view, "field 'native_outer_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.GDTBanner target = this.target;
    // Unbinding works only once: the target is taken and nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.native_outer_view = null;
  }
}

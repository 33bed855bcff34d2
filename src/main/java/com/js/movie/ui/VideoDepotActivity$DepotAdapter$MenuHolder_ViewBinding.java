/*
 * Fills the six filter-strip views of a VideoDepotActivity menu-row holder from its item view, and
 * nulls them again on unbind. The constructor must run first. unbind may then run once, after
 * which the holder's fields are null.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class VideoDepotActivity$DepotAdapter$MenuHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields were filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private VideoDepotActivity.DepotAdapter.MenuHolder target;

  @UiThread
  public VideoDepotActivity$DepotAdapter$MenuHolder_ViewBinding(
      VideoDepotActivity.DepotAdapter.MenuHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class. A
    // layout lacking any of the six ids therefore fails when the holder is created.
    target.mGenresScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresScrollLayout'", HorizontalScrollView.class);
    target.mAreaScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaScrollLayout'", HorizontalScrollView.class);
    target.mTimeScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeScrollLayout'", HorizontalScrollView.class);
    target.mGenresLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresLayout'", LinearLayout.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaLayout'", LinearLayout.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDepotActivity.DepotAdapter.MenuHolder target = this.target;
    // A second call fails fast instead of nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGenresScrollLayout = null;
    target.mAreaScrollLayout = null;
    target.mTimeScrollLayout = null;
    target.mGenresLayout = null;
    target.mAreaLayout = null;
    target.mTimeLayout = null;
  }
}

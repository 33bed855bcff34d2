/*
 * Binds HViewHolder's views from its row and routes taps on the play area to the holder's
 * goWebPage method. unbind reverses both steps: it clears the view fields and detaches the click
 * listener.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.OverlapImageView;

public class MyFragment$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  private MyFragment.HistoryAdapter.HViewHolder target;

  /**
   * Kept so unbind can still reach the clicked view and detach its listener after target's fields
   * are nulled.
   */
  private View rootClickView;

  @UiThread
  public MyFragment$HistoryAdapter$HViewHolder_ViewBinding(
      final MyFragment.HistoryAdapter.HViewHolder target, View source) {
    this.target = target;

    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoImg'", OverlapImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.tv_view_progress, "field 'viewProgress'", TextView.class);
    View view;
    // One lookup serves both the rootView field and the click hook, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.ll_go_play, "field 'rootView' and method 'goWebPage'");
    target.rootView = view;
    rootClickView = view;
    // The debouncing listener drops rapid repeat clicks. It calls goWebPage on the target captured
    // by the constructor, not on the field that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWebPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.HistoryAdapter.HViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.viewProgress = null;
    target.rootView = null;

    // Detaching stops the view from holding the anonymous listener, which itself holds target.
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}

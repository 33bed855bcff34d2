/*
 * Connects a MenuHolder's five view fields to its inflated row and releases them on unbind,
 * following ButterKnife's Unbinder contract. No click listeners are attached here.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.OverlapImageView;

public class MyFragment$MenuAdapter$MenuHolder_ViewBinding implements Unbinder {
  private MyFragment.MenuAdapter.MenuHolder target;

  @UiThread
  public MyFragment$MenuAdapter$MenuHolder_ViewBinding(MyFragment.MenuAdapter.MenuHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, with the quoted field
    // name in the message.
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoImg'", OverlapImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.tv_view_progress, "field 'viewProgress'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.ll_go_play, "field 'rootView'");
    target.mCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.MenuAdapter.MenuHolder target = this.target;
    // The first call clears target, so a repeated unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.viewProgress = null;
    target.rootView = null;
    target.mCount = null;
  }
}

/*
 * Binds the four views annotated in SoybeanVideoPlayActivity by ID from the given root view,
 * failing if one is missing or of the wrong type, and clears them again on unbind.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class SoybeanVideoPlayActivity_ViewBinding implements Unbinder {
  private SoybeanVideoPlayActivity target;

  @UiThread
  public SoybeanVideoPlayActivity_ViewBinding(SoybeanVideoPlayActivity target, View source) {
    this.target = target;

    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar'", Toolbar.class);
    target.mIvTeaseOnce = Utils.findRequiredViewAsType(source, R.id.iv_tease_once, "field 'mIvTeaseOnce'", ImageView.class);
    target.mRLRootLike = Utils.findRequiredViewAsType(source, R.id.rl_root_like, "field 'mRLRootLike'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoybeanVideoPlayActivity target = this.target;
    // A second unbind throws, because the first one nulled target; after unbind the activity's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideo = null;
    target.mToolbar = null;
    target.mIvTeaseOnce = null;
    target.mRLRootLike = null;
  }
}

/*
 * ButterKnife binding for BufferingView. The constructor finds the three views in source and
 * assigns them to the target's fields, failing when one is missing or has the wrong type. unbind
 * nulls those fields and drops the target.
 */
package com.js.movie.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class BufferingView_ViewBinding implements Unbinder {
  private BufferingView target;

  @UiThread
  public BufferingView_ViewBinding(BufferingView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type.
    target.mVideoFrameLoadView = Utils.findRequiredViewAsType(source, R.id.video_frame_load_view, "field 'mVideoFrameLoadView'", ImageView.class);
    target.mVideoLoadingText = Utils.findRequiredViewAsType(source, R.id.video_loading_text, "field 'mVideoLoadingText'", TextView.class);
    target.mBufferingIndicator = Utils.findRequiredViewAsType(source, R.id.buffering_indicator, "field 'mBufferingIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BufferingView target = this.target;
    // The target is cleared below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoFrameLoadView = null;
    target.mVideoLoadingText = null;
    target.mBufferingIndicator = null;
  }
}

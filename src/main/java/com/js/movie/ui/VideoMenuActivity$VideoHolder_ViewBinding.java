/*
 * Binds one VideoMenuActivity.VideoHolder row to the views of its item layout. Six views are
 * looked up by id and written into the holder's fields. The checker gets a click listener, and the
 * content layout gets both a click and a long-click listener. Only the two clickable views are
 * remembered here, because unbind has to detach their listeners. Unbind clears the holder fields
 * and listeners and throws if it is called again.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class VideoMenuActivity$VideoHolder_ViewBinding implements Unbinder {
  private VideoMenuActivity.VideoHolder target;

  private View checkerView;

  private View contentView;

  @UiThread
  public VideoMenuActivity$VideoHolder_ViewBinding(final VideoMenuActivity.VideoHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", ImageView.class);
    // The checker is both stored in iv_check and made clickable, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    checkerView = view;
    view.setOnClickListener(new VideoMenuCheckerClickListener(this, target));
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'mMoreText'", TextView.class);
    target.mVidoeIcon = Utils.findRequiredViewAsType(source, R.id.video_center_icon, "field 'mVidoeIcon'", ImageView.class);
    // The content layout has no holder field; it is looked up only to receive its click and
    // long-click listeners.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    contentView = view;
    view.setOnClickListener(new VideoMenuContentClickListener(this, target));
    view.setOnLongClickListener(new VideoMenuLongClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuActivity.VideoHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_path = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.mMoreText = null;
    target.mVidoeIcon = null;

    checkerView.setOnClickListener(null);
    checkerView = null;
    contentView.setOnClickListener(null);
    // Both listener kinds on the content view are cleared, matching the two that the constructor
    // set.
    contentView.setOnLongClickListener(null);
    contentView = null;
  }
}

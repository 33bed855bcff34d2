/*
 * Connects a DownloadedVideoActivity.VideoHolder to the views of one list row. The constructor
 * finds each required view in source by id, casts it and stores it in the holder's fields. It then
 * attaches click and long-click listeners, each of which receives both this binding and the
 * holder. The checker and content-layout views are also kept here so that unbind() can detach
 * their listeners. unbind() must run after construction and only once; a second call throws.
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

public class DownloadedVideoActivity$VideoHolder_ViewBinding implements Unbinder {
  private DownloadedVideoActivity.VideoHolder target;

  private View viewChecker;

  private View viewContentLayout;

  @UiThread
  public DownloadedVideoActivity$VideoHolder_ViewBinding(final DownloadedVideoActivity.VideoHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", ImageView.class);
    // The checker is both stored on the holder and given a click listener, so it is found with
    // findRequiredView and cast in a separate step.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    viewChecker = view;
    view.setOnClickListener(new DownloadedItemCheckerClickListener(this, target));
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'mMoreText'", TextView.class);
    target.mVidoeIcon = Utils.findRequiredViewAsType(source, R.id.video_center_icon, "field 'mVidoeIcon'", ImageView.class);
    // The content layout is not stored on the holder. It is kept here only so its click and
    // long-click listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    viewContentLayout = view;
    view.setOnClickListener(new DownloadedContentClickListener(this, target));
    view.setOnLongClickListener(new DownloadedLongClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedVideoActivity.VideoHolder target = this.target;
    // target is cleared first, so a second unbind fails at once with IllegalStateException instead
    // of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_path = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.mMoreText = null;
    target.mVidoeIcon = null;

    viewChecker.setOnClickListener(null);
    viewChecker = null;
    viewContentLayout.setOnClickListener(null);
    viewContentLayout.setOnLongClickListener(null);
    viewContentLayout = null;
  }
}

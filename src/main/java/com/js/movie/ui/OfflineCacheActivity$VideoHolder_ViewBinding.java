/*
 * Binds one offline-cache list row to its holder. The constructor looks up each required view by
 * id inside the row view, stores it in the holder's fields, and routes taps on the checker and the
 * content layout, plus long presses on the content layout, to holder methods. unbind reverses all
 * of this. It can run only once after construction, because a second call throws. A missing view
 * makes the lookup throw, and the quoted description string names the field or method in that
 * error.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.OverlapImageView;

public class OfflineCacheActivity$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes any later unbind call fail.
   */
  private OfflineCacheActivity.VideoHolder target;

  /**
   * Kept so that unbind can remove the click listener from the checker.
   */
  private View checkerView;

  /**
   * Kept so that unbind can remove both the click and the long-press listeners.
   */
  private View contentLayoutView;

  @UiThread
  public OfflineCacheActivity$VideoHolder_ViewBinding(final OfflineCacheActivity.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", OverlapImageView.class);
    // A single lookup serves both the iv_check field and the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    checkerView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the holder method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_checker(p0);
      }
    });
    target.mTextSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTextSize'", TextView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mBar'", ProgressBar.class);
    target.mOfflineIcon = Utils.findRequiredViewAsType(source, R.id.offline_icon, "field 'mOfflineIcon'", ImageView.class);
    // This view is wired only for events and is not stored in a holder field.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_content_layout(p0);
      }
    });
    // The holder's onLongClick returns false, so the long press is not consumed and the ordinary
    // click can still fire.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheActivity.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_path = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.mTextSize = null;
    target.mBar = null;
    target.mOfflineIcon = null;

    // Removing the listeners stops the row views from keeping references to the holder once it is
    // unbound.
    checkerView.setOnClickListener(null);
    checkerView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView.setOnLongClickListener(null);
    contentLayoutView = null;
  }
}

/*
 * Binds the views of one downloading-video row to its holder and wires their listeners. The
 * constructor looks up each required view by id and stores it in the holder's fields. It attaches
 * a click listener to the check icon, and both a click and a long-click listener to the row
 * layout. It keeps its own references to those two views so that unbind can detach their listeners
 * after it nulls the holder fields.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class DownloadingVideoActivity$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing twice.
   */
  private DownloadingVideoActivity.VideoHolder target;

  private View videoLoadCheckView;

  private View videoCacheLayoutView;

  @UiThread
  public DownloadingVideoActivity$VideoHolder_ViewBinding(final DownloadingVideoActivity.VideoHolder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'tv_title'", TextView.class);
    target.tv_state_text = Utils.findRequiredViewAsType(source, R.id.video_load_state, "field 'tv_state_text'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'iv_icon'", ImageView.class);
    // The check view is looked up once and used both as the holder field and as the click source,
    // so the cast field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.video_load_check, "field 'iv_check' and method 'video_load_check'");
    target.iv_check = Utils.castView(view, R.id.video_load_check, "field 'iv_check'", ImageView.class);
    videoLoadCheckView = view;
    view.setOnClickListener(new DownloadingVideoCheckClickListener(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.video_cache_layout, "field 'video_cache_layout', method 'video_cache_layout', and method 'onLongClick'");
    target.video_cache_layout = view;
    videoCacheLayoutView = view;
    view.setOnClickListener(new VideoCacheClickListener(this, target));
    view.setOnLongClickListener(new DownloadingLongClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    DownloadingVideoActivity.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_state_text = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.progressBar = null;
    target.video_cache_layout = null;

    // Listeners are detached through the saved views, not the holder fields, because those were
    // nulled just above.
    videoLoadCheckView.setOnClickListener(null);
    videoLoadCheckView = null;
    videoCacheLayoutView.setOnClickListener(null);
    videoCacheLayoutView.setOnLongClickListener(null);
    videoCacheLayoutView = null;
  }
}

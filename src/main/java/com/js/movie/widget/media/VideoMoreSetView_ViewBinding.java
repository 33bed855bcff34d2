/*
 * Connects VideoMoreSetView to its layout. Six views are stored in the target's fields: two seek
 * bars with no click handling and four clickable views. Ten views get debouncing click listeners
 * that call the matching handler. The download, share, second collection and root views are looked
 * up only for their listeners and have no target field. Every clickable view is also kept
 * privately, so unbind, which may run once, can remove its listener after the fields are nulled.
 */
package com.js.movie.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class VideoMoreSetView_ViewBinding implements Unbinder {
  private VideoMoreSetView target;

  private View viewIvCollection;

  private View viewIvProjection;

  private View viewTvProjection;

  private View viewLayoutProjection;

  private View viewIvDown;

  private View viewTvDown;

  private View viewIvShare;

  private View viewTvShare;

  private View viewTvCollection;

  private View viewLlRoot;

  @UiThread
  public VideoMoreSetView_ViewBinding(final VideoMoreSetView target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when iv_collection is missing from
    // the inflated layout, so a layout change that drops an id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onMIvCollectionClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCollectionClicked();
      }
    });
    // The seek bars only get their fields here; VideoMoreSetView.show attaches their change
    // listeners later.
    target.mProgressSound = Utils.findRequiredViewAsType(source, R.id.progress_sound, "field 'mProgressSound'", SeekBar.class);
    target.mProgressBrightness = Utils.findRequiredViewAsType(source, R.id.progress_brightness, "field 'mProgressBrightness'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_projection, "field 'ivProjection' and method 'onMIvProjectionClicked'");
    target.ivProjection = Utils.castView(view, R.id.iv_projection, "field 'ivProjection'", ImageView.class);
    viewIvProjection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProjectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_projection, "field 'tvProjection' and method 'onMTvProjectionClicked'");
    target.tvProjection = Utils.castView(view, R.id.tv_projection, "field 'tvProjection'", TextView.class);
    viewTvProjection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvProjectionClicked();
      }
    });
    // layout_projection shares onMIvProjectionClicked with iv_projection, so a tap on either the
    // row or the icon hides the panel and reports projection. It is stored as a plain View because
    // no cast is requested.
    view = Utils.findRequiredView(source, R.id.layout_projection, "field 'layoutProjection' and method 'onMIvProjectionClicked'");
    target.layoutProjection = view;
    viewLayoutProjection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProjectionClicked();
      }
    });
    // From here on the views have no field on the target; the private reference is unbind's only
    // handle for detaching their listeners.
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onMIvDownClicked'");
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'onMTvDownClicked'");
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onMIvShareClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onMTvShareClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onMTvCollectionClicked'");
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCollectionClicked();
      }
    });
    // ll_root's listener leads to onMLLRootClicked, which only hides the panel.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onMLLRootClicked'");
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLLRootClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMoreSetView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollection = null;
    target.mProgressSound = null;
    target.mProgressBrightness = null;
    target.ivProjection = null;
    target.tvProjection = null;
    target.layoutProjection = null;

    // Removing each listener drops the anonymous classes that capture target, so these views no
    // longer keep the VideoMoreSetView reachable.
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewIvProjection.setOnClickListener(null);
    viewIvProjection = null;
    viewTvProjection.setOnClickListener(null);
    viewTvProjection = null;
    viewLayoutProjection.setOnClickListener(null);
    viewLayoutProjection = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}

package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

/**
 * Binds a ranked video row; a tap on the row opens the video.
 */
public class VideoSortFragment$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoSortFragment.VideoViewHolder target;

  private View rowView;

  @UiThread
  public VideoSortFragment$VideoViewHolder_ViewBinding(VideoSortFragment.VideoViewHolder target, View source) {
    this.target = target;

    target.mRank = Utils.findRequiredViewAsType(source, R.id.sort_item_rank, "field 'mRank'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.sort_item_cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.sort_item_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.sort_item_des, "field 'mDes'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.sort_item_score, "field 'mScore'", TextView.class);
    rowView = Utils.findRequiredView(source, R.id.sort_item_layout, "method 'goWebPage'");
    rowView.setOnClickListener(new VideoViewHolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSortFragment.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRank = null;
    target.mCover = null;
    target.mTitle = null;
    target.mDes = null;
    target.mScore = null;

    rowView.setOnClickListener(null);
    rowView = null;
  }
}

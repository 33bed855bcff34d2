package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

/**
 * Injects GuessYouLikeWindow's views: the big picture and its title both open the big video.
 */
public class GuessYouLikeWindow_ViewBinding implements Unbinder {
  private GuessYouLikeWindow target;

  private View bigVideoView;

  private View bigDesView;

  private View refreshView;

  private View closeView;

  @UiThread
  public GuessYouLikeWindow_ViewBinding(final GuessYouLikeWindow target, View source) {
    this.target = target;

    View view;
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.guess_like_refresh, "field 'mIvRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_big_video, "field 'mIvBigVideo' and method 'openBigVideoDes'");
    target.mIvBigVideo = Utils.castView(view, R.id.guess_like_big_video, "field 'mIvBigVideo'", ImageView.class);
    bigVideoView = view;
    view.setOnClickListener(new GuessYouLikeVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.guess_like_big_des, "field 'mTvBigDes' and method 'openBigVideoDes'");
    target.mTvBigDes = Utils.castView(view, R.id.guess_like_big_des, "field 'mTvBigDes'", TextView.class);
    bigDesView = view;
    view.setOnClickListener(new GuessYouLikeDesClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.guess_like_videos, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_refresh_layout, "method 'clickRefreshData'");
    refreshView = view;
    view.setOnClickListener(new RefreshClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.guess_like_close, "method 'closePop'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessYouLikeWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRefresh = null;
    target.mIvBigVideo = null;
    target.mTvBigDes = null;
    target.mRecyclerView = null;

    bigVideoView.setOnClickListener(null);
    bigVideoView = null;
    bigDesView.setOnClickListener(null);
    bigDesView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds a MediaController's view fields and click handlers to the views found under a source view,
 * and later releases them. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. For the clickable views it also installs a debouncing listener that
 * forwards to a target method, and keeps that view in a private field here. unbind() clears the
 * target's fields and detaches those listeners. It works once per binding; a second call throws
 * because the target reference is already gone.
 */
package com.js.movie.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.widget.SplitLineView;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object and call unbind() when the
 * controller's views are torn down.
 */
public class MediaController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect and reject a
   * repeated call.
   */
  private MediaController target;

  /**
   * Each of these holds a view that received a click listener, so unbind() can detach it. The
   * share-collect and back views have no field on the target, so these references are the only way
   * to reach them.
   */
  private View lockView;
  private View pauseView;
  private View projectionView;
  private View episodeView;
  private View nextEpisodeView;
  private View downloadView;
  private View collectView;
  private View channelView;
  private View qualityView;
  private View shareCollectView;
  private View backView;

  @UiThread
  public MediaController_ViewBinding(final MediaController target, View source) {
    this.target = target;

    View view;
    // The same View is used three ways: cast into the target field, remembered in lockView, and
    // given the listener. Every clickable view below follows this pattern.
    view = Utils.findRequiredView(source, R.id.media_controller_lock_btn, "field 'mLockView' and method 'onMediaControllerLockBtnClick'");
    // castView fails with the given description if the view is not an ImageView, so a layout
    // change of type shows up here and not as a later ClassCastException.
    target.mLockView = Utils.castView(view, R.id.media_controller_lock_btn, "field 'mLockView'", ImageView.class);
    lockView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // rapid double tap calls the handler once. The handler receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaControllerLockBtnClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. It is used for views that only need
    // a field and no click handler.
    target.mBottomControllers = Utils.findRequiredViewAsType(source, R.id.media_controller_controls, "field 'mBottomControllers'", RelativeLayout.class);
    target.mPlayerController = Utils.findRequiredViewAsType(source, R.id.media_bottom_controller, "field 'mPlayerController'", RelativeLayout.class);
    target.mTopController = Utils.findRequiredViewAsType(source, R.id.media_controller_top_layout, "field 'mTopController'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.media_controller_play_pause, "field 'mPauseButton' and method 'onMediaControllerPlayPauseClick'");
    target.mPauseButton = Utils.castView(view, R.id.media_controller_play_pause, "field 'mPauseButton'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaControllerPlayPauseClick(v);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.media_controller_seekbar, "field 'mProgress'", SeekBar.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.media_controller_time_total, "field 'mEndTime'", TextView.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.media_controller_time_current, "field 'mCurrentTime'", TextView.class);
    // There is no cast here, so mTimeLine stays a plain View and any view type at that id is
    // accepted.
    target.mTimeLine = Utils.findRequiredView(source, R.id.time_line, "field 'mTimeLine'");
    target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.media_seekbar_layout, "field 'mSeekBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.media_controller_projection_btn, "field 'media_controller_projection_btn' and method 'onMediaControllerProjectionClick'");
    target.media_controller_projection_btn = Utils.castView(view, R.id.media_controller_projection_btn, "field 'media_controller_projection_btn'", ImageView.class);
    projectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaControllerProjectionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_controller_controls_episode, "field 'mEpisodeText' and method 'onMediaControllerControlsEpisodeClick'");
    target.mEpisodeText = Utils.castView(view, R.id.media_controller_controls_episode, "field 'mEpisodeText'", TextView.class);
    episodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaControllerControlsEpisodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_controller_play_skip, "field 'mNextEpisode' and method 'onMediaControllerPlaySkipClick'");
    target.mNextEpisode = Utils.castView(view, R.id.media_controller_play_skip, "field 'mNextEpisode'", ImageView.class);
    nextEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaControllerPlaySkipClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_download_view, "field 'mDownLoadView' and method 'onMediaDownloadViewClick'");
    target.mDownLoadView = Utils.castView(view, R.id.media_download_view, "field 'mDownLoadView'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaDownloadViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_start_collect_view, "field 'mCollectView' and method 'onMediaStartCollectViewClick'");
    target.mCollectView = Utils.castView(view, R.id.media_start_collect_view, "field 'mCollectView'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaStartCollectViewClick(v);
      }
    });
    // The channel control is a LinearLayout, so the whole row is clickable. Its label, bound just
    // below, is a separate TextView with no listener.
    view = Utils.findRequiredView(source, R.id.ll_media_controller_channel, "field 'll_media_controller_channel' and method 'onMediaControllerChannelClick'");
    target.ll_media_controller_channel = Utils.castView(view, R.id.ll_media_controller_channel, "field 'll_media_controller_channel'", LinearLayout.class);
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaControllerChannelClick(v);
      }
    });
    target.tv_media_controller_channel_text = Utils.findRequiredViewAsType(source, R.id.tv_media_controller_channel_text, "field 'tv_media_controller_channel_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.media_controller_quality_text, "field 'mQualityText' and method 'onmediaControllerQualityTextClick'");
    target.mQualityText = Utils.castView(view, R.id.media_controller_quality_text, "field 'mQualityText'", TextView.class);
    qualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onmediaControllerQualityTextClick(v);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.media_controller_title, "field 'mTitleView'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.split_line, "field 'lineView'", SplitLineView.class);
    // This view gets only a click handler and no target field; shareCollectView is its sole
    // reference and is needed to detach it in unbind().
    view = Utils.findRequiredView(source, R.id.media_share_collect_view, "method 'onMediaShareCollectViewClick'");
    shareCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaShareCollectViewClick(v);
      }
    });
    // Like the share-collect view, the back button is reached only through backView after this
    // point.
    view = Utils.findRequiredView(source, R.id.media_controller_back, "method 'onMediaControllerBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaControllerBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the controller after this.target is null.
    MediaController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before any other work, so a later unbind() call throws even if something
    // below fails partway.
    this.target = null;

    // Nulling every bound field lets the controller drop its references to the layout's views.
    // Code in MediaController that runs after unbind() will see null in these fields.
    target.mLockView = null;
    target.mBottomControllers = null;
    target.mPlayerController = null;
    target.mTopController = null;
    target.mPauseButton = null;
    target.mProgress = null;
    target.mEndTime = null;
    target.mCurrentTime = null;
    target.mTimeLine = null;
    target.mSeekBarLayout = null;
    target.media_controller_projection_btn = null;
    target.mEpisodeText = null;
    target.mNextEpisode = null;
    target.mDownLoadView = null;
    target.mCollectView = null;
    target.ll_media_controller_channel = null;
    target.tv_media_controller_channel_text = null;
    target.mQualityText = null;
    target.mTitleView = null;
    target.mTvFrom = null;
    target.lineView = null;

    // Listeners are detached through the private references, not the target fields, which are
    // already null. Each anonymous listener captures the target, so leaving one set would keep the
    // controller reachable from its view.
    lockView.setOnClickListener(null);
    lockView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    projectionView.setOnClickListener(null);
    projectionView = null;
    episodeView.setOnClickListener(null);
    episodeView = null;
    nextEpisodeView.setOnClickListener(null);
    nextEpisodeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    qualityView.setOnClickListener(null);
    qualityView = null;
    shareCollectView.setOnClickListener(null);
    shareCollectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

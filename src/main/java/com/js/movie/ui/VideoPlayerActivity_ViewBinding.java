/*
 * Looks up the views of a VideoPlayerActivity layout by id, casts each to its field's declared
 * type and stores it on the activity, and wires click handlers on seven views to activity methods.
 * The constructor does every lookup at once against the given root view, so every id must exist in
 * that hierarchy or construction throws. The seven clickable views are also kept in fields of this
 * binding so that unbind can detach their listeners. unbind then nulls every activity field the
 * constructor set, along with the binding's own reference, and can run only once.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.media.VideoPlayerView;
import com.js.movie.widget.media.FullShareView;
import com.js.movie.widget.FullVideoDownListView;
import com.js.movie.widget.SplitLineView;
import com.js.movie.widget.VideoBaseFrameLayout;
import com.js.movie.widget.VideoPlayerBreakpointADView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null and uses that null to detect a
     * second call.
     */
    private VideoPlayerActivity target;
    /**
     * Each of the seven View fields here holds a click-wired view. It is set once in the
     * constructor and kept only so unbind can remove its listener; the activity sees these views
     * through its own fields, if it has any.
     */
    private View guideView;
    private View retryView;
    private View channelView;
    private View qualityBhdView;
    private View qualityShdView;
    private View qualityHdView;
    private View qualitySdView;

    /**
     * Must run on the UI thread. A lookup throws, with a message naming the field, when the id is
     * missing or the view is not of the requested class. A layout change that drops or retypes one
     * of these ids therefore fails here at binding time, not later at first use.
     */
    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        // Reused temporary for the views that need both a field and a click listener.
        View view;
        target.baseFrameLayout = Utils.findRequiredViewAsType(source, R.id.playerFrame, "field 'baseFrameLayout'", VideoBaseFrameLayout.class);
        target.mShareStub = Utils.findRequiredViewAsType(source, R.id.media_share_stub, "field 'mShareStub'", ViewStub.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mPlayerView'", VideoPlayerView.class);
        // Bound without a type check because the activity field is a plain View.
        target.mBufferingIndicator = Utils.findRequiredView(source, R.id.buffering_indicator, "field 'mBufferingIndicator'");
        target.mVideoPrepareLayout = Utils.findRequiredViewAsType(source, R.id.video_start, "field 'mVideoPrepareLayout'", RelativeLayout.class);
        target.mPrepareBg = Utils.findRequiredViewAsType(source, R.id.iv_video_prepare_bg, "field 'mPrepareBg'", ImageView.class);
        target.mAnimImageView = Utils.findRequiredViewAsType(source, R.id.bili_anim, "field 'mAnimImageView'", ImageView.class);
        target.mPreLoadAnim = Utils.findRequiredView(source, R.id.pre_load_anim, "field 'mPreLoadAnim'");
        target.mHdMenu = Utils.findRequiredViewAsType(source, R.id.media_controller_hd_check, "field 'mHdMenu'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.media_episode_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mEpisodeLyt = Utils.findRequiredViewAsType(source, R.id.media_bili_episode_layout, "field 'mEpisodeLyt'", RelativeLayout.class);
        target.mVolumeLayout = Utils.findRequiredViewAsType(source, R.id.media_gesture_layout, "field 'mVolumeLayout'", RelativeLayout.class);
        target.mVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.media_volume_seek_bar, "field 'mVolumeSeekBar'", ProgressBar.class);
        target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.media_volume_text, "field 'mVolumeText'", TextView.class);
        target.mForwardLayout = Utils.findRequiredViewAsType(source, R.id.media_forword_layout, "field 'mForwardLayout'", RelativeLayout.class);
        target.mForWordText = Utils.findRequiredViewAsType(source, R.id.media_forword_duration_text, "field 'mForWordText'", TextView.class);
        target.mSecondText = Utils.findRequiredViewAsType(source, R.id.media_forword_second_text, "field 'mSecondText'", TextView.class);
        target.mForWordImg = Utils.findRequiredViewAsType(source, R.id.media_forword_img, "field 'mForWordImg'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.media_episode_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.video_frame_load_view, "field 'mLoadView'", ImageView.class);
        // Views that also carry a handler are looked up once as a plain View and then cast for the
        // field, so the listener is set on the same instance. The description string names both
        // the field and the method so that the error message covers either use.
        view = Utils.findRequiredView(source, R.id.video_guide_view, "field 'mGuideView' and method 'video_guide_view'");
        target.mGuideView = Utils.castView(view, R.id.video_guide_view, "field 'mGuideView'", ImageView.class);
        guideView = view;
        // A debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
        // double tap reaches video_guide_view once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video_guide_view(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_retry_btn, "field 'mErrorTry' and method 'video_retry_btn'");
        target.mErrorTry = Utils.castView(view, R.id.video_retry_btn, "field 'mErrorTry'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video_retry_btn(p0);
            }
        });
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.video_error_text, "field 'mErrorText'", TextView.class);
        target.mFMPasteAD = Utils.findRequiredViewAsType(source, R.id.fm_paste_ad, "field 'mFMPasteAD'", FrameLayout.class);
        target.mRlStartLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlStartLoading'", RelativeLayout.class);
        target.mSearchDecviceLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_device, "field 'mSearchDecviceLayout'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mChannelListLayout = Utils.findRequiredViewAsType(source, R.id.ll_channel_list, "field 'mChannelListLayout'", LinearLayout.class);
        target.mChannelList = Utils.findRequiredViewAsType(source, R.id.rv_channel_list, "field 'mChannelList'", RecyclerView.class);
        target.video_loading_text = Utils.findRequiredViewAsType(source, R.id.video_loading_text, "field 'video_loading_text'", TextView.class);
        target.lineView = Utils.findRequiredViewAsType(source, R.id.split_line, "field 'lineView'", SplitLineView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.mFullShareView = Utils.findRequiredViewAsType(source, R.id.fsv_playing_share, "field 'mFullShareView'", FullShareView.class);
        // Same pattern as the guide and retry views: the field and the click handler share one
        // looked-up instance.
        view = Utils.findRequiredView(source, R.id.ll_media_controller_channel, "field 'll_media_controller_channel' and method 'll_media_controller_channel'");
        target.ll_media_controller_channel = Utils.castView(view, R.id.ll_media_controller_channel, "field 'll_media_controller_channel'", LinearLayout.class);
        channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_media_controller_channel(p0);
            }
        });
        target.tv_media_controller_channel_text = Utils.findRequiredViewAsType(source, R.id.tv_media_controller_channel_text, "field 'tv_media_controller_channel_text'", TextView.class);
        target.mVideoPlayerBreakpointADView = Utils.findRequiredViewAsType(source, R.id.vpbad_breakpoint_ads, "field 'mVideoPlayerBreakpointADView'", VideoPlayerBreakpointADView.class);
        target.mDownListView = Utils.findRequiredViewAsType(source, R.id.video_down_list_view, "field 'mDownListView'", FullVideoDownListView.class);
        target.mDeviceListLayout = Utils.findRequiredViewAsType(source, R.id.ll_device_list, "field 'mDeviceListLayout'", LinearLayout.class);
        target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mDeviceList'", RecyclerView.class);
        // None of the four quality views has a field on the activity; they are bound for clicks
        // only. The bhd view routes to the activity's general onClick, while shd, hd and sd each
        // route to a method of their own.
        view = Utils.findRequiredView(source, R.id.media_quality_bhd, "method 'onClick'");
        qualityBhdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.media_quality_shd, "method 'media_quality_shd'");
        qualityShdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.media_quality_shd(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.media_quality_hd, "method 'media_quality_hd'");
        qualityHdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.media_quality_hd(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.media_quality_sd, "method 'media_quality_sd'");
        qualitySdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.media_quality_sd(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super, because only this method clears the activity
     * fields and the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A second
        // call then finds null and throws IllegalStateException instead of running the cleanup
        // twice.
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field the constructor set means the activity no longer references the
        // views after unbind. Any activity code that reads these fields after unbind must allow
        // for null.
        target.baseFrameLayout = null;
        target.mShareStub = null;
        target.mPlayerView = null;
        target.mBufferingIndicator = null;
        target.mVideoPrepareLayout = null;
        target.mPrepareBg = null;
        target.mAnimImageView = null;
        target.mPreLoadAnim = null;
        target.mHdMenu = null;
        target.mTabLayout = null;
        target.mEpisodeLyt = null;
        target.mVolumeLayout = null;
        target.mVolumeSeekBar = null;
        target.mVolumeText = null;
        target.mForwardLayout = null;
        target.mForWordText = null;
        target.mSecondText = null;
        target.mForWordImg = null;
        target.mViewPager = null;
        target.mLoadView = null;
        target.mGuideView = null;
        target.mErrorTry = null;
        target.mErrorText = null;
        target.mFMPasteAD = null;
        target.mRlStartLoading = null;
        target.mSearchDecviceLayout = null;
        target.mProgressBar = null;
        target.mChannelListLayout = null;
        target.mChannelList = null;
        target.video_loading_text = null;
        target.lineView = null;
        target.tv_tips = null;
        target.mFullShareView = null;
        target.ll_media_controller_channel = null;
        target.tv_media_controller_channel_text = null;
        target.mVideoPlayerBreakpointADView = null;
        target.mDownListView = null;
        target.mDeviceListLayout = null;
        target.mDeviceList = null;

        // Each anonymous listener captures the activity. Clearing the listener before dropping the
        // view reference stops a view that outlives this binding from still calling into the
        // activity.
        guideView.setOnClickListener(null);
        guideView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        channelView.setOnClickListener(null);
        channelView = null;
        qualityBhdView.setOnClickListener(null);
        qualityBhdView = null;
        qualityShdView.setOnClickListener(null);
        qualityShdView = null;
        qualityHdView.setOnClickListener(null);
        qualityHdView = null;
        qualitySdView.setOnClickListener(null);
        qualitySdView = null;
    }
}

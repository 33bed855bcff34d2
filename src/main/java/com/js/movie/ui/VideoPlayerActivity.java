/*
 * Plays one video or episode full screen. setFullScreenOnCreate reads the MovieResult from the
 * intent, and the first onStart calls loadPlayInfo, which picks a quality URL and hands it to
 * VideoPlayerView under a MediaController. Around playback the activity runs a pre-roll paste ad,
 * a pause-time insert popup and a mid-roll breakpoint ad, plus slide-in panels for quality,
 * episodes, channels and cast devices, swipe gestures for volume, brightness and seeking,
 * watch-history saving and play statistics. Stall detection, progress ticks, ad rotation, end
 * skipping and the device-search timeout all run as cases of the single messageHandler, which
 * reads and writes the activity's fields directly. Leaving goes through saveRecord and then
 * exitPlayer, which reports the outcome before finish().
 */
package com.js.movie.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.bumptech.glide.Glide;
import com.js.movie.AppConstants;
import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.js.movie.M3u8Utils;
import com.js.movie.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.PlayingAdsInfo;
import com.js.movie.bean.VPlayResult;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.AlreadyShareInfoHelp;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.db.help.StaticHVideoHelp;
import com.js.movie.manager.ChannelFailTracker;
import com.js.movie.manager.SoybeanHintManager;
import com.js.movie.manager.ReportManager;
import com.js.movie.manager.StatisticsManager;
import com.js.movie.media.MediaAudioService;
import com.js.movie.media.MediaController;
import com.js.movie.media.VideoPlayerView;
import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.DlnaDeviceManager;
import com.js.movie.projection.ui.DlnaDeviceAdapter;
import com.js.movie.projection.service.ClingUpnpService;
import com.js.movie.util.Logger;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.app.movie.AnimUtils;
import com.js.movie.NavBarHelper;
import com.js.movie.util.ToastUtils;
import com.js.movie.CastService;
import com.app.movie.ApiFactory;
import com.app.movie.DeviceDiscovery;
import com.app.movie.ProjectionManager;
import com.app.movie.MovieApi2;
import com.js.movie.ui.adapter.VideoChannelAdapter;
import com.js.movie.ui.fragment.EpisodeFragment;
import com.js.movie.widget.media.FullShareView;
import com.js.movie.widget.FullVideoDownListView;
import com.js.movie.widget.PasteADView;
import com.js.movie.widget.SplitLineView;
import com.js.movie.widget.VideoBaseFrameLayout;
import com.js.movie.widget.VideoPlayerBreakpointADView;
import com.js.movie.widget.pop.ExitPopupWindow;
import com.js.movie.widget.pop.InsertScreenADPopupWindow;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity implements the controller, gesture, ad and player callbacks itself. Those events
 * therefore arrive as methods of this class and work on the same fields as the handler cases, with
 * no separate state object between them.
 */
public class VideoPlayerActivity extends AppCompatActivity implements MediaController.MediaControllerListener, PasteADView.PasteADListener, VideoBaseFrameLayout.GestureListener, InsertScreenADPopupWindow.AdListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    static Logger LOG = new Logger(VideoPlayerActivity.class);

    MediaController mediaController;
    MovieResult movieResult;

    /**
     * Read by message 67 and by onProjectionClick. When true, the search timeout does nothing, and
     * the projection button shows the known device list instead of starting a new search.
     */
    boolean isCasting;
    /**
     * Receives its device listener in initCastDevices, which runs only the first time projection
     * is requested while isCasting is false.
     */
    DeviceDiscovery upnpController = new DeviceDiscovery();
    List<DlnaDevice> deviceList;
    DlnaDeviceAdapter deviceAdapter;

    @BindView(R.id.video_player_view)
    VideoPlayerView mPlayerView;
    @BindView(R.id.rv_device)
    RecyclerView mDeviceList;
    @BindView(R.id.ll_search_device)
    LinearLayout mSearchDecviceLayout;
    @BindView(R.id.ll_device)
    LinearLayout mDeviceListLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadView;
    @BindView(R.id.pre_load_anim)
    View mPreLoadAnim;
    @BindView(R.id.video_loading_text)
    TextView video_loading_text;
    @BindView(R.id.pro_ad)
    FrameLayout mFMPasteAD;
    /**
     * Besides showing buffering, its visibility serves as the "still stuck" test in
     * MSG_CHANNEL_TIP and in the download dialog's cancel button. Both reschedule the stall
     * timeout only while this view is visible.
     */
    @BindView(R.id.video_loading)
    View mBufferingIndicator;
    @BindView(R.id.vp_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_list)
    ViewPager mViewPager;
    @BindView(R.id.rv_channel)
    RecyclerView mChannelList;
    @BindView(R.id.rl_forward)
    RelativeLayout mForwardLayout;
    @BindView(R.id.forward_img)
    ImageView mForWordImg;
    @BindView(R.id.forward_text1)
    TextView mForWordText;
    @BindView(R.id.forward_text2)
    TextView mSecondText;
    @BindView(R.id.VideoGesturesLayoutId)
    VideoBaseFrameLayout baseFrameLayout;
    @BindView(R.id.rl_volume)
    RelativeLayout mVolumeLayout;
    @BindView(R.id.video_volume_seek)
    ProgressBar mVolumeSeekBar;
    @BindView(R.id.volume_text)
    TextView mVolumeText;
    @BindView(R.id.loading_anim)
    ImageView mAnimImageView;
    @BindView(R.id.video_guide)
    ImageView mGuideView;
    @BindView(R.id.tv_retry)
    TextView mErrorTry;
    @BindView(R.id.tv_error_text)
    TextView mErrorText;
    /**
     * While this layout is visible, showBufferingIndicator, onSkipClick, onChannelClick and
     * onGestureEnd all skip their work, so prepare or error states are not overlaid by playback
     * UI.
     */
    @BindView(R.id.rl_video_prepare)
    RelativeLayout mVideoPrepareLayout;
    @BindView(R.id.ll_media_controller_channel)
    LinearLayout ll_media_controller_channel;
    @BindView(R.id.tv_tip_content)
    TextView tv_media_controller_channel_text;
    @BindView(R.id.rl_episode_layout)
    RelativeLayout mEpisodeLyt;
    @BindView(R.id.ll_channel)
    LinearLayout mChannelListLayout;
    @BindView(R.id.rl_start_loading)
    RelativeLayout mRlStartLoading;
    @BindView(R.id.ll_hd_menu)
    LinearLayout mHdMenu;
    @BindView(R.id.video_download_list)
    FullVideoDownListView mDownListView;
    @BindView(R.id.v_line)
    SplitLineView lineView;
    @BindView(R.id.errort_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.video_prepare_bg)
    ImageView mPrepareBg;
    @BindView(R.id.layout_video_breakpoint)
    VideoPlayerBreakpointADView mVideoPlayerBreakpointADView;
    @BindView(R.id.full_share_view)
    FullShareView mFullShareView;

    /**
     * Shows the message's cypher number as plain text when it is non-zero (see showTipForCypher).
     */
    @BindView(R.id.tips)
    TextView tv_tips;
    @BindView(R.id.stub_share)
    ViewStub mShareStub;

    private NavBarHelper navBarHelper;
    EpisodePagerAdapter episodePagerAdapter;
    private AudioManager audioManager;
    private Timer progressTimer;
    private MovieApi2 apiCall;
    /**
     * Keyed by quality code ("HD", "SHD", "BHD", "SD") from msgInfo.filterMove() in loadPlayInfo.
     * getCurrentMovieInfo, updateHdMenuState and switchQuality read it, and a null map makes all
     * three return early.
     */
    private HashMap<String, MovieResult.MovieInfo> movieInfoMap;
    private String movieType;  //视频类型
    private String movieTitle;  //视频标题
    String sourceFrom;  //视频来源
    private String currentUrl;  //当前播放地址
    /**
     * Written as a side effect of getCurrentMovieInfo and by switchQuality. setHdMenuItemState
     * compares against it to mark the selected menu entry.
     */
    private String currentQuality;
    /**
     * Episode number as a string, copied from msgInfo in loadPlayInfo. onSkipClick parses it with
     * Integer.parseInt, so it must be numeric or empty.
     */
    private String index = "1";
    private PasteADView pasteAd;
    private String excessFlag;
    MovieResult.MsgInfo msgInfo;
    /**
     * Incremented once per MSG_PROGRESS tick, which is about one per second of active playback.
     * playEpisode and exitPlayer report a value of at least 1 as "played", and playEpisode resets
     * it to 0 for the next episode.
     */
    int playStatus;
    private boolean isVip;
    /**
     * In this file the field guards the mid-roll ad. MSG_PROGRESS sets it when the breakpoint ad
     * fires so the ad fires only once. refreshEpisodeFragments and onSkipClick clear it, which
     * arms the ad again for the next load.
     */
    boolean episodeLoading;
    private AnimationDrawable loadingAnim;  //加载视频动画
    boolean pktopOpen = true;
    /**
     * Volley DiskBasedCache under the app's files directory in "ads_control". showInsertAd and
     * showPasteAd read single entries by key and decode the bytes as JSON AdsInfo.
     */
    private DiskBasedCache adsCache;  //广告缓存
    private VideoChannelAdapter channelAdapter;

    /**
     * Message codes for messageHandler. The literal codes 67, 505 and 621 are handled there too:
     * 621 starts the device-search display and schedules 67 as its 30000 ms timeout, and 505 opens
     * the download list.
     */
    private static final int MSG_AD_ROTATE = 0x06f; //广告轮播
    private static final int MSG_UNUSED_963 = 0x3CB;
    private static final int MSG_HIDE_VOLUME = 0x01;
    private static final int MSG_HIDE_SEEK = 0x02;
    /**
     * Posted blockingTime seconds after the buffering indicator appears (showBufferingIndicator)
     * and removed by hideBufferingIndicator. It fires only if buffering has lasted that long.
     */
    private static final int MSG_BUFFER_TIMEOUT = 0x03;
    private static final int MSG_TIME_CHECK = 0x06;
    /**
     * Package visible because other classes can post it too. It shows the download dialog and
     * counts one error toward maxErrorCount.
     */
    static final int MSG_STALL = 0x07;
    private static final int MSG_PROGRESS = 0x08;
    private static final int MSG_CHANNEL_TIP = 0x09;
    private static final int MSG_RESUME = 0x0A;
    private static final int MSG_HIDE_CHANNEL = 0x0B;
    private static final int MSG_SHOW_CHANNEL = 0x0C;
    private static final int MSG_BREAKPOINT = 0x0D;

    /**
     * Set when the share view pauses playback in MSG_PROGRESS. While it is set, onStart returns
     * early and showInsertAd does nothing, so the share prompt is not covered by another ad.
     */
    boolean pausedForShare;

    private final int ONE_SECOND_MS = 1000;

    /**
     * exitPlayer stops reporting a session as played once errorCount reaches this value. Each
     * MSG_STALL adds one to errorCount, so two long stalls are enough.
     */
    private int maxErrorCount = 2;
    private boolean started;
    /**
     * Position saved in onPause and sought back to in onStart when the player is not playing on
     * return.
     */
    private int lastPosition = 0;
    /**
     * Position inside msgInfo.getActivefrom(). It is -1 before any manual switch, so the first
     * long-press picks entry 0. The stall handlers count a failure against playfroms at
     * channelIndex + 1.
     */
    int channelIndex = -1;
    private InsertScreenADPopupWindow insertAdPopup;
    List<EpisodeInfo> playInfoList = new ArrayList<>();
    private List<NativeADDataRef> nativeAdList;
    private ImageView adImageView;
    private int nativeAdIndex;

    /**
     * Counts stall triggers from MSG_BUFFER_TIMEOUT and MSG_SHOW_CHANNEL. It is sent with every
     * ReportManager play report and reset to 0 right after.
     */
    private int statsRetryCount;
    boolean urlResolved;

    private int playbackRetry = 5;
    int retryLimit = 5;

    private int maxRetry = 10;

    /**
     * Target time in ms computed by adjustSeek during a swipe. It is applied only in
     * onGestureRelease, and only when above 0 and no breakpoint ad is showing.
     */
    private long pendingSeekTime = -1;  //待跳转时间
    /**
     * Baseline window brightness captured in onGestureBegin. A negative value (the window's "no
     * override" default) is replaced by 0.5 in adjustBrightness.
     */
    private float originalBrightness = 0.5f; //初始亮度

    /**
     * isSeeking and isVolumeAdjusting exclude each other within one gesture. Once a swipe starts
     * seeking, volume and brightness calls return, and the reverse also holds, until
     * onGestureRelease clears both.
     */
    private boolean isSeeking = false;
    private boolean isVolumeAdjusting = false;
    /**
     * Loaded from the "first_play" preference. The guide image is shown on the first real start of
     * playback, and the preference is then written false so the guide appears only once.
     */
    private boolean firstPlay = true;

    private CastService castServiceBinder;
    /**
     * Milliseconds counted by the MSG_RESUME polling loop, in 200 ms steps, until the player
     * position moves past 199 ms.
     */
    private int progressElapsed;
    private boolean autoLoadEpisodesInit;
    boolean autoLoadEpisodes = true;
    /**
     * Set by showPrepareLayout. While true, showBufferingIndicator returns at once, so no stall
     * timeout is armed during the prepare screen.
     */
    boolean prepareLayoutVisible = true;
    /**
     * Set by bindCastService so onDestroy unbinds only a connection that was bound.
     */
    private boolean castBound;
    /**
     * Set when the intro skip happens while the pre-roll ad is still on screen. The "skipped
     * intro" toast is then delayed until the ad ends (onCountDownFinish or showSkipHeadTipOnce).
     */
    private boolean skipHeadTip;
    boolean pktopManuallyClosed;

    /**
     * A Handler built with the no-argument constructor uses the looper of the constructing thread.
     * For an activity field that is the main thread, so every case below runs on the UI thread and
     * may touch views.
     */
    Handler messageHandler = new PlayerMessageHandler();

    /**
     * Central timer and event dispatcher. It is a non-static inner class that reads and writes the
     * activity's fields, and onDestroy clears its queue with removeCallbacksAndMessages(null).
     */
    @SuppressLint("HandlerLeak")
    private class PlayerMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Timeout for the device search started by 621: hides the search indicator and
                // tells the user no device was found. It does nothing if casting began in the
                // meantime.
                case 67:
                    if (isCasting) {
                        return;
                    }
                    mSearchDecviceLayout.setVisibility(View.GONE);
                    ToastUtils.show("没有搜索到设备，请确保设备都在同一个WIFI下");
                    break;
                // Rotates native ads in the insert popup every 4000 ms. With three ads the index
                // runs 0, 1, 2, and then, being 3 (not below the size), wraps back to 0.
                case MSG_AD_ROTATE: //广告滚动
                    // Stops rotating once the popup is hidden or the image view is detached from
                    // its window. Each case here returns without rescheduling, which ends the
                    // loop.
                    if (insertAdPopup == null || !insertAdPopup.isShowing() || adImageView == null || adImageView.getWindowToken() == null) {
                        return;
                    }
                    if (nativeAdList == null || nativeAdList.size() <= 0) {
                        return;
                    }
                    if (nativeAdList.size() <= nativeAdIndex) {
                        nativeAdIndex = 0;
                    }
                    NativeADDataRef nativeADDataRef = nativeAdList.get(nativeAdIndex);
                    nativeAdIndex++;
                    if (nativeADDataRef == null) {
                        return;
                    }
                    Glide.with(getBaseContext()).load(nativeADDataRef.getImgUrl()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).centerCrop().into(adImageView);
                    adImageView.setTag(R.id.video_pause_gdt, nativeADDataRef);
                    // Each displayed ad is reported as exposed, and the tag on the image view lets
                    // click handling look up which ad is currently shown.
                    nativeADDataRef.onExposured(adImageView);
                    sendEmptyMessageDelayed(MSG_AD_ROTATE, 4000);
                    break;
                // Posted by onDownloadClick: hides the controller without animation arguments and
                // slides in the download list. onBackPressed hides the list again first.
                case 505:
                    mediaController.hide(false, false);
                    AnimUtils.show(mDownListView, 300, null, true);
                    break;
                // Removing a pending 67 first restarts the full 30000 ms timeout when projection
                // is tapped again during a search.
                case 621:
                    messageHandler.removeMessages(67);
                    mSearchDecviceLayout.setVisibility(View.VISIBLE);
                    messageHandler.sendEmptyMessageDelayed(67, 30000);
                    break;
                case MSG_UNUSED_963:
                    break;
                case MSG_HIDE_VOLUME:
                    fadeOutView(mVolumeLayout);
                    break;
                case MSG_HIDE_SEEK:
                    fadeOutView(mForwardLayout);
                    break;
                // Buffering has lasted blockingTime seconds. Trace: channelSwitching starts true,
                // so the first timeout reloads the same URL and clears the flag; the next one
                // shows the controller with the channel button when more than one active channel
                // exists; with only one channel it posts MSG_STALL.
                case MSG_BUFFER_TIMEOUT:
                    removeMessages(MSG_BUFFER_TIMEOUT);
                    statsRetryCount++;

                    // Set by onPlayerEvent for manualBlockingTime seconds. During that window a
                    // stall is counted in statsRetryCount but handled no further.
                    if (timeoutPending) {
                        return;
                    }

                    // Live ("直播") sources get no stall handling beyond the counter.
                    if (!TextUtils.isEmpty(sourceFrom) && "直播".equals(sourceFrom)) {
                        return;
                    }

                    LOG.info("触发卡顿");
                    // The stall is counted against the channel at channelIndex + 1 in playfroms, as
                    // the inline player does; channels stalling too often are sent as "failed" on
                    // the next parse. Nothing is counted when channelIndex is already at the end.
                    if (msgInfo != null && msgInfo.getPlayfroms() != null && msgInfo.getPlayfroms().size() > channelIndex + 1) {
                        ChannelFailTracker.recordChannelFailure(msgInfo.getPlayfroms().get(channelIndex + 1));
                    }

                    // channelSwitchEnabled is passed on as the "show tip" flag. After the user has
                    // opened the channel panel once, the button appears without the delayed tip
                    // text.
                    if (mediaController != null && msgInfo != null && !channelSwitching
                            && msgInfo.getActivefrom() != null && msgInfo.getActivefrom().size() > 1) {
                        LOG.debug("显示切换列表 ");
                        mediaController.showDefault();
                        mediaController.setChannelVisibility(View.VISIBLE, channelSwitchEnabled);
                    } else if (channelSwitching) {
                        reloadCurrentUrl();
                        mediaController.hide(false, false);
                        channelSwitching = false;
                        LOG.debug("发送卡顿请求  重新载入 ");
                        messageHandler.removeMessages(MSG_BUFFER_TIMEOUT);
                        messageHandler.sendEmptyMessageDelayed(MSG_BUFFER_TIMEOUT, blockingTime * 1000);
                    } else {
                        messageHandler.sendEmptyMessage(MSG_STALL);
                    }
                    break;
                // Self-repeating one-second check for skipping the end credits. onPrepared starts
                // it only in its intro-skip branch, and checkSkipEnding stops it after seeking to
                // the end.
                case MSG_TIME_CHECK:
                    sendEmptyMessageDelayed(MSG_TIME_CHECK, 1000);
                    //跳过片尾
                    checkSkipEnding();
                    break;

                // Long-stall outcome. It offers a download instead of streaming, and every
                // occurrence brings exitPlayer closer to reporting a failure.
                case MSG_STALL:
                    LOG.info("触发长时间卡顿");
                    showDownloadDialog(R.string.video_error_text_unknown);
                    errorCount++;
                    break;
                // Runs once per second while playing; resumePlayback starts it and pausePlayback
                // removes it. Each tick adds to playStatus and checks whether the share prompt or
                // the mid-roll ad is due.
                case MSG_PROGRESS:
                    playStatus = playStatus + 1;
                    LOG.error("tracehandleMessage: " + playStatus);
                    boolean jumpNoVideoAd = AppContext.getPrefBoolean("sp_key_jump_no_video_ad", false);
                    if (movieResult != null) {
                        // The share prompt needs a position past 600000 ms (ten minutes), an
                        // episode not yet recorded as shared, is_share equal to 1 and
                        // sp_key_jump_no_video_ad false. It pauses playback and sets
                        // pausedForShare.
                        MovieResult.MsgInfo msgInfo1 = movieResult.getMsg();
                        //1为可分享，0为不可分享
                        if (mPlayerView != null && mPlayerView.getCurrentPosition() > 600000
                                && !AlreadyShareInfoHelp.HELP.isAlready(msgInfo1.getId())
                                && movieResult != null && msgInfo1.getIs_share() == 1 && !jumpNoVideoAd
                                && !"com.example.player".equals("com.example.channel")) {
                            mFullShareView.showShare(msgInfo1);
                            pausedForShare = true;
                            mPlayerView.pause();
                            mediaController.hide(true, false);
                        }

                        // The mid-roll schedule comes from the first PlayingAdsInfo entry. The
                        // show counter and its start time live in preferences, and when the stored
                        // time is 0 or at least 60400000 ms old, the else branch restarts the
                        // counter from 0 at now.
                        if (msgInfo1 != null && !"直播".equals(msgInfo1.getFrom())) {
                            long videoBreakpointTime = AppContext.getPrefLong("sp_key_video_breakpoint_time", 0L);
                            int videoBreakpointShowNumber = AppContext.getPrefInt("sp_key_video_breakpoint_show_number", 0);
                            List<PlayingAdsInfo> playingAdsInfoList = AppContext.getInstance().getPlayingAdsInfos();
                            if (playingAdsInfoList != null && playingAdsInfoList.size() > 0) {
                                if (videoBreakpointTime != 0 && System.currentTimeMillis() - videoBreakpointTime < 60400000L) {
                                    //未达到配置展现次数
                                    if (Integer.valueOf(playingAdsInfoList.get(0).getShow_num()) > videoBreakpointShowNumber &&
                                            playingAdsInfoList != null && playingAdsInfoList.size() > 0 && playingAdsInfoList.get(0) != null &&
                                            mPlayerView != null && mPlayerView.getCurrentPosition() >= Integer.valueOf(playingAdsInfoList.get(0).getFirst_show()) * 60 * 1000 &&
                                            mPlayerView.getCurrentPosition() <= (Integer.valueOf(playingAdsInfoList.get(0).getFirst_show()) * 60 * 1000 + 1500) && !episodeLoading) {

                                        // The window is first_show minutes plus up to 1500 ms. For
                                        // first_show "5" it is 300000 to 301500 ms, so one of the
                                        // one-second ticks normally lands inside it, and
                                        // episodeLoading blocks a second hit. Integer.valueOf
                                        // throws on a non-numeric show_num or first_show.
                                        episodeLoading = true;
                                        //播放中间暂停广告View 正在显示中
                                        breakpointAdShowing = true;
                                        messageHandler.sendEmptyMessage(MSG_BREAKPOINT);
                                        //中段插播广告
                                        showBreakpointAd(playingAdsInfoList.get(0));
                                    }
                                } else {
                                    //重置次数与时间
                                    AppContext.putPrefInt("sp_key_video_breakpoint_show_number", 0);
                                    AppContext.putPrefLong("sp_key_video_breakpoint_time", System.currentTimeMillis());
                                }
                            }
                        }
                    }
                    // Removing before reposting keeps a single pending tick even if resumePlayback
                    // has also just sent one.
                    removeMessages(MSG_PROGRESS);
                    sendEmptyMessageDelayed(MSG_PROGRESS, 1000);

                    break;
                // Ends the quiet period started by onPlayerEvent. If the player is still
                // buffering, the stall timeout restarts with the normal blockingTime.
                case MSG_CHANNEL_TIP:
                    if (mBufferingIndicator.getVisibility()== View.VISIBLE) {
                        timeoutPending = false;
                        messageHandler.removeMessages(MSG_BUFFER_TIMEOUT);
                        messageHandler.sendEmptyMessageDelayed(MSG_BUFFER_TIMEOUT, blockingTime*1000);
                    }
                    break;
                // Polls every 200 ms after the pre-roll closes until the position passes 199 ms,
                // then reports the wait in seconds. If that happens on the sixth poll,
                // progressElapsed is 1200 and 1.2 is reported. After 200000 ms it stops without
                // reporting.
                case MSG_RESUME:
                    messageHandler.removeMessages(MSG_RESUME);
                    progressElapsed += 200;
                    if (mPlayerView != null && mPlayerView.getCurrentPosition() > 199) {
                        messageHandler.removeMessages(MSG_RESUME);
                        ReportManager.getInstance().report(3, progressElapsed / 1000f);
                    } else {
                        if (progressElapsed > 200000) {
                            messageHandler.removeMessages(MSG_RESUME);
                        } else {
                            messageHandler.sendEmptyMessageDelayed(MSG_RESUME, 200);
                        }
                    }
                    break;
                // Hides the controller's channel button and turns its tip off.
                case MSG_HIDE_CHANNEL:
                    if (mediaController != null) {
                        mediaController.setChannelVisibility(View.GONE, false);
                    }
                    break;
                // Fires 15 s after startPlayTimeout when the player never prepared. Unlike
                // MSG_BUFFER_TIMEOUT, it ignores timeoutPending and channelSwitching and shows the
                // channel tip bar through setChannelLayoutVisibility instead of the full
                // controller.
                case MSG_SHOW_CHANNEL:
                    removeMessages(MSG_SHOW_CHANNEL);
                    statsRetryCount++;
                    if (!TextUtils.isEmpty(sourceFrom) && "直播".equals(sourceFrom)) {
                        return;
                    }

                    LOG.info("触发卡顿");
                    if (msgInfo != null && msgInfo.getPlayfroms() != null && msgInfo.getPlayfroms().size() > channelIndex + 1) {
                        ChannelFailTracker.recordChannelFailure(msgInfo.getPlayfroms().get(channelIndex + 1));
                    }

                    if (mediaController != null && msgInfo != null && msgInfo.getActivefrom() != null && msgInfo.getActivefrom().size() > 1) {
                        LOG.debug("显示切换列表 ");
                        setChannelLayoutVisibility(View.VISIBLE, channelSwitchEnabled);
                    } else {
                        messageHandler.sendEmptyMessage(MSG_STALL);
                    }
                    break;
                // Posted when the mid-roll ad appears. It pauses playback if the ad is up, and
                // reposts itself every 300 ms only while playback is still running after that
                // check, so the loop ends once playback is paused.
                case MSG_BREAKPOINT:
                    removeMessages(MSG_BREAKPOINT);
                    if (breakpointAdShowing) {
                        if (mPlayerView != null && mPlayerView.isPlaying()) {
                            pausePlayback();
                        }
                    }
                    if (mPlayerView != null && mPlayerView.isPlaying()) {
                        messageHandler.sendEmptyMessageDelayed(MSG_BREAKPOINT, 300);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copied from the message's pktop value. Only "1" enables ReportManager reports
     * (isPktopEnabled).
     */
    private String pktop;  //pktop状态
    /**
     * Created lazily the first time the channel tip is shown with its text, and reused for later
     * tips.
     */
    private Transition autoTransition;
    /**
     * Tracks onPause/onResume. The breakpoint ad callbacks resume playback only when the activity
     * is not paused.
     */
    private boolean paused;
    private boolean insertAdShowing;
    boolean pasteAdShowing;
    private boolean breakpointAdShowing;
    /**
     * Seconds of stall handling suppressed after a player event, from preference
     * sp_key_manual_blocking_time, default 20.
     */
    private int manualBlockingTime;  //手动加载超时时间 单位秒
    private int errorCount;
    /**
     * Seconds of buffering before MSG_BUFFER_TIMEOUT fires, from preference sp_key_blocking_time,
     * default 10. Values are multiplied by 1000 when posted.
     */
    int blockingTime;  //视频卡顿展现间隔的时间
    private boolean timeoutPending = false;

    /**
     * Minutes. onPrepared reports the duration of any media shorter than this, which is 360000 ms
     * with the default of 6.
     */
    private int vipExceptionTime;

    private boolean playerInitialized;
    /**
     * Starts true, so the first stall timeout reloads the URL instead of showing channels. The
     * channel long-press handlers set it true again before switching.
     */
    private boolean channelSwitching = true;
    /**
     * Cleared the first time the channel panel is opened. Later channel buttons then appear
     * without the delayed tip text.
     */
    private boolean channelSwitchEnabled = true; //是否允许手动切换播放通道 默认允许

    /**
     * True while the error exit popup is up. onBackPressed ignores back presses until its dismiss
     * listener clears the flag.
     */
    private boolean exitPopupShowing = false;

    /**
     * Bound by bindCastService and unbound in onDestroy only when castBound is set.
     */
    private ServiceConnection castServiceConnection = new CastServiceConnection(this);

    /**
     * Worked example with duration 3000000, position 2905000 and end_time 90: (95000 / 1000) - 90
     * = 5, so the warning toast shows. Five seconds later the value is 0 and the player seeks to
     * the duration. end_time must exceed 2 s and the media must last over 3000 ms for either
     * branch.
     */
    private void checkSkipEnding() {
        if (mPlayerView == null && msgInfo == null) {
            return;
        }
        int currentPosition = mPlayerView.getCurrentPosition();
        int duration = mPlayerView.getDuration();

        int endTime = (duration - currentPosition) / 1000 - msgInfo.getEnd_time();
        if (endTime >= 5 && endTime <= 6 && duration > 3000 && msgInfo.getEnd_time() > 2) {
            ToastUtils.show("即将为您跳过片尾");
        } else if (endTime <= 0 && endTime >= -1 && duration > 3000 && msgInfo.getEnd_time() > 2) {
            seekTo(duration);
            messageHandler.removeMessages(MSG_TIME_CHECK);
        }
    }

    /**
     * Opens the player for a result with request code 12031. Callers receive code 440 with
     * "down_id" when the user picks download, or 171 after skipping the pre-roll through
     * onAdAction. A null result opens nothing.
     */
    public static void start2(Activity mContext, MovieResult movieResult) {
        if (movieResult == null) {
            return;
        }
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.putExtra("video", movieResult);
        mContext.startActivityForResult(intent, 12031);
    }

    /**
     * Order matters: NavBarHelper is created before super.onCreate, views must be bound by
     * ButterKnife before setFullScreenOnCreate uses them, and the ad cache must exist before any
     * ad loads. Blocking times are read last from preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        navBarHelper = new NavBarHelper(this);
        super.onCreate(savedInstanceState);
        insertAdShowing = false;
        pasteAdShowing = false;
        playStatus = 0;
        initAdsCache();
        castServiceBinder = ApiFactory.create(CastService.class);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        mFullShareView.setActivity(this);
        progressElapsed = 0;
        Glide.with(this).load(R.drawable.video_bg).into(mPrepareBg);
        setFullScreenOnCreate();
        initBlockingTimes();
    }

    /**
     * Integer.valueOf throws NumberFormatException if a stored preference is not a whole number,
     * which would abort onCreate.
     */
    private void initBlockingTimes() {
        //视频卡顿间隔时间 单位为秒
        blockingTime = Integer.valueOf(AppContext.getPrefString("sp_key_blocking_time", "10"));
        manualBlockingTime = Integer.valueOf(AppContext.getPrefString("sp_key_manual_blocking_time", "20"));
        vipExceptionTime = Integer.valueOf(AppContext.getPrefString("sp_key_vip_exception_time", "6"));
    }

    /**
     * Cancelling the pending timeout together with hiding the view keeps a finished stall from
     * later triggering channel or download prompts.
     */
    final void hideBufferingIndicator() {
        messageHandler.removeMessages(MSG_BUFFER_TIMEOUT);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pause-time insert ad. The popup is kept across calls and shown only when
     * onAdLoaded reports success. It cannot be cancelled by touch or focus, and onKeyDown swallows
     * keys while it is up.
     */
    final void showInsertAd() {
        if (pausedForShare) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        insertAdShowing = true;
        if (insertAdPopup == null) {
            insertAdPopup = new InsertScreenADPopupWindow(this, true);
        }
        insertAdPopup.setCancelable(false);
        insertAdPopup.setOutsideTouchable(false);
        insertAdPopup.setFocusable(false);
        insertAdPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        insertAdPopup.setOnDismissListener(() -> insertAdPopup.destroyAd());

        // Style 16 is the default when the control info carries no insert config. Styles 16, 17
        // and 18 size the close button at 36, 34 and 32 dp, and any other style leaves its layout
        // size as it is.
        int popupStyle = 16;
        if (AppContext.getInstance().getControlInfo() != null && AppContext.getInstance().getControlInfo().getVideoInsert() != null) {
            popupStyle = AppContext.getInstance().getControlInfo().getVideoInsert().getStyle();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) insertAdPopup.mIvInsertADClose.getLayoutParams();
        switch (popupStyle) {
            case 16:
                layoutParams.height = DeviceUtils.dp2px(AppContext.getInstance(), 36.0F);
                layoutParams.width = DeviceUtils.dp2px(AppContext.getInstance(), 36.0F);
                break;
            case 17:
                layoutParams.height = DeviceUtils.dp2px(AppContext.getInstance(), 34.0F);
                layoutParams.width = DeviceUtils.dp2px(AppContext.getInstance(), 34.0F);
                break;
            case 18:
                layoutParams.height = DeviceUtils.dp2px(AppContext.getInstance(), 32.0F);
                layoutParams.width = DeviceUtils.dp2px(AppContext.getInstance(), 32.0F);
                break;
            default:
                break;
        }
        insertAdPopup.mIvInsertADClose.setLayoutParams(layoutParams);

        // A cached ad config under this key takes priority. Only when no cached entry exists is
        // the control info's video insert config used.
        Cache.Entry cacheEntry = adsCache.get("is_video_insert_show_gdt");
        if (cacheEntry != null && cacheEntry.data != null) {
            AdsInfo adsInfo = AppContext.getInstance().getGson().fromJson(new String(cacheEntry.data), AdsInfo.class);
            if (adsInfo != null) {
                insertAdPopup.loadAd(adsInfo, 426, -2, this);
            }
        } else {
            if (AppContext.getInstance().getControlInfo() != null) {
                AdsInfo videoInsert = AppContext.getInstance().getControlInfo().getVideoInsert();
                if (videoInsert != null) {
                    insertAdPopup.loadAd(videoInsert, 426, -2, this);
                }
            }
        }
    }

    /**
     * Shows the popup centred over the decor view only if it is not already showing and the
     * activity is not finishing. The analytics event is sent either way.
     */
    @Override
    public void onAdLoaded() {
        if (insertAdPopup != null && !insertAdPopup.isShowing() && !isFinishing()) {
            insertAdPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        MobclickAgent.onEvent(getApplicationContext(), "video_pause_ad_pop_num");
    }

    /**
     * A failed load closes the popup if it made it on screen. insertAdShowing stays set until
     * onAdClosed.
     */
    @Override
    public void onAdFailed() {
        if (insertAdPopup != null) {
            if (insertAdPopup.isShowing()) {
                insertAdPopup.dismiss();
            }
        }
    }

    /**
     * Clearing insertAdShowing lets onStart show a new insert ad on the next return.
     */
    @Override
    public void onAdClosed() {
        insertAdShowing = false;
        if (insertAdPopup != null && insertAdPopup.isShowing()) {
            insertAdPopup.dismiss();
        }
    }

    /**
     * initialize() reads the existing cache index from disk, so entries saved earlier are visible
     * to the ad lookups right away.
     */
    public void initAdsCache() {
        File cacheDir = new File(getFilesDir(), "ads_control");
        adsCache = new DiskBasedCache(cacheDir);
        adsCache.initialize();
    }

    /**
     * Arms the stall timeout every time buffering starts. Removing the old message first means
     * only the newest buffering episode counts, with the full blockingTime.
     */
    final void showBufferingIndicator() {
        if (prepareLayoutVisible) {
            return;
        }

        //重新加载时不展示
        if (mVideoPrepareLayout != null && mVideoPrepareLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        LOG.debug("发送卡顿请求  显示暂停 ");
        messageHandler.removeMessages(MSG_BUFFER_TIMEOUT);
        messageHandler.sendEmptyMessageDelayed(MSG_BUFFER_TIMEOUT, blockingTime * 1000);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.VISIBLE);
            ((AnimationDrawable) mLoadView.getDrawable()).start();
        }
    }

    /**
     * The tab strip mirrors the pager pages, which setEpisodes fills in groups of 35.
     */
    private void initEpisodePager() {
        episodePagerAdapter = new EpisodePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(episodePagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.requestFocus();
        mTabLayout.requestFocusFromTouch();
    }

    /**
     * Must run after movieResult is read, since the controller gets the movie info here. The view
     * listeners registered here route prepared, error, completion, seek and info events back into
     * this activity.
     */
    @SuppressLint("UseSparseArrays")
    private void initPlayer() {
        mediaController = new MediaController(this);
        mediaController.setOnMediaControllerListener(this);

        //设置手势监听
        baseFrameLayout.setVideoGestureListener(this);

        // Right padding on the quality menu and episode panel adds the navigation bar height, so
        // their items stay clear of the bar in full screen.
        int padding = mHdMenu.getPaddingLeft();
        mHdMenu.setPadding(padding, padding, (navBarHelper.getInfo().getNavBarHeight() + padding), padding);
        mEpisodeLyt.setPadding(0, 0, navBarHelper.getInfo().getNavBarHeight(), 0);

        mPlayerView.setMediaController(mediaController);
        //设置缓冲状态
        mPlayerView.setMediaBufferingIndicator(mBufferingIndicator);

        mPlayerView.setOnBufferingUpdateListener(this);
        mPlayerView.setOnErrorListener(this);
        mPlayerView.setOnPreparedListener(this);
        mPlayerView.requestFocus();
        mPlayerView.setOnInfoListener(infoListener);
        mPlayerView.setOnSeekCompleteListener(seekCompleteListener);
        mPlayerView.setOnCompletionListener(completionListener);
        mPlayerView.setOnControllerEventsListener(controllerListener);
        // 手势监听器
        mediaController.setVideoGestureListener(this);
        mediaController.setMovieInfo(movieResult);
    }

    /**
     * Only the first onStart loads the video. A later onStart shows buffering, seeks back to
     * lastPosition when paused, offers the insert ad if no other ad or prepare screen is active,
     * and closes the side panels.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LOG.info("onStart");

        try {
            startService(new Intent(this, MediaAudioService.class));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        if (pausedForShare) {
            return;
        }

        if (pasteAdShowing && pasteAd != null) {
            pasteAd.restartTimer();
        }

        if (started) {
            //已经开始过 播放
            showBufferingIndicator();
            if (mPlayerView != null && !mPlayerView.isPlaying()) {
                seekTo(lastPosition);
            }
            if (!prepareLayoutVisible && !insertAdShowing && !pasteAdShowing && !breakpointAdShowing) {
                showInsertAd();
            }
            hideEpisodeLayout(null);
            hideHdMenu(null);
        } else {
            //第一次开始
            started = true;
            loadPlayInfo();
        }
    }

    /**
     * Captures the position before pausing, which stops the progress tick and feeds onStart's seek
     * on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            lastPosition = mPlayerView.getCurrentPosition();
            pausePlayback();
        }
        paused = true;
        StatisticsManager.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        StatisticsManager.getInstance().onResume(this);
    }

    /**
     * Stops the audio service started in onStart and pauses the pre-roll countdown, which onStart
     * restarts with restartTimer.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LOG.info("onStop");

        try {
            stopService(new Intent(this, MediaAudioService.class));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        if (pasteAdShowing && pasteAd != null) {
            pasteAd.cancelTimer();
        }
    }

    /**
     * Back closes the innermost layer first: nothing while the exit popup shows, then the download
     * list, then the open panels while the controller is locked. Only after that does it save
     * history and leave through saveRecord(false).
     */
    @Override
    public void onBackPressed() {
        if (exitPopupShowing) {
            return;
        }
        if (mDownListView.getVisibility() == View.VISIBLE) {
            AnimUtils.hide(mDownListView, 300, null, true);
            return;
        }

        if (mediaController != null && mediaController.isLocked()) {
            if (mEpisodeLyt != null && mEpisodeLyt.getVisibility() == View.VISIBLE) {
                hideEpisodeLayout(null);
            }

            if (mHdMenu != null && mHdMenu.getVisibility() == View.VISIBLE) {
                hideHdMenu(null);
            }
            return;
        }

        if (loadingAnim != null) {
            loadingAnim.stop();
            loadingAnim = null;
        }

        saveRecord(false);
    }

    /**
     * Marks one child of the quality menu as selected and clears the rest. It returns early when
     * the target is already selected, and a view outside the menu leaves every menu child
     * unselected.
     */
    public void setMenuViewSelected(View view) {
        int childCount = mHdMenu.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mHdMenu.getChildAt(i);
            if (view == childAt) {
                if (childAt.isSelected()) { //如果已经选择当前选中的则不不需要刷新
                    return;
                } else {
                    childAt.setSelected(true);
                }
            } else {
                childAt.setSelected(false);
            }
        }
    }

    /**
     * Returns true and shows a toast when offline; the click handlers use it as an early exit.
     */
    private boolean checkNetworkUnavailable() {
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "无法连接网络，检查网络设置");
            return true;
        }
        return false;
    }

    /**
     * Quality buttons only select the item and close the menu with their code. HdMenuHideListener
     * receives the code ("BHD" here) when the slide-out finishes.
     */
    @OnClick(R.id.ll_bhd_btn)
    public void onClick(View view) {
        if (checkNetworkUnavailable()) {
            return;
        }

        setMenuViewSelected(view);
        hideHdMenu("BHD");
        showSkipHeadTipOnce();
    }

    /**
     * Same flow as the other quality buttons, with code "SHD".
     */
    @OnClick(R.id.ll_shd_btn)
    public void media_quality_shd(View view) {
        if (checkNetworkUnavailable()) {
            return;
        } //设置按钮选择
        setMenuViewSelected(view);
        hideHdMenu("SHD");
        showSkipHeadTipOnce();
    }

    /**
     * Same flow as the other quality buttons, with code "HD".
     */
    @OnClick(R.id.ll_hd_btn)
    public void media_quality_hd(View view) {
        if (checkNetworkUnavailable()) {
            return;
        }
        //设置按钮选择
        setMenuViewSelected(view);
        hideHdMenu("HD");
        showSkipHeadTipOnce();
    }

    /**
     * Same flow as the other quality buttons, with code "SD".
     */
    @OnClick(R.id.ll_sd_btn)
    public void media_quality_sd(View view) {
        if (checkNetworkUnavailable()) {
            return;
        }
        //设置按钮选择
        setMenuViewSelected(view);
        hideHdMenu("SD");
        showSkipHeadTipOnce();
    }

    /**
     * Tapping the channel tip bar opens the channel panel and hides the bar itself.
     */
    @OnClick(R.id.ll_media_controller_channel)
    public void ll_media_controller_channel(View view) {
        if (checkNetworkUnavailable()) {
            return;
        }
        //设置按钮选择
        setMenuViewSelected(view);
        showChannelList();

        setChannelLayoutVisibility(View.GONE, channelSwitchEnabled);
        showSkipHeadTipOnce();
    }

    /**
     * Shows the intro-skip toast at most once per pending skip, consuming the flag that onPrepared
     * set while an ad was on screen.
     */
    public void showSkipHeadTipOnce(){
        if (skipHeadTip){
            skipHeadTip = false;
            ToastUtils.show("已为您跳过片头");
        }
    }

    /**
     * Restarting the progress tick with remove-then-send keeps exactly one MSG_PROGRESS in flight.
     */
    void resumePlayback() {
        if (mPlayerView != null) {
            LOG.debug("tracevideoPlay: ");
            mPlayerView.start();
            messageHandler.removeMessages(MSG_PROGRESS);
            messageHandler.sendEmptyMessage(MSG_PROGRESS);
        }
    }

    private void pausePlayback() {
        if (mPlayerView != null) {
            LOG.debug("tracevideoPause: ");
            mPlayerView.pause();
            messageHandler.removeMessages(MSG_PROGRESS);
        }
    }

    /**
     * Decides between the pre-roll ad and the plain prepare screen from a preference that the
     * pre-roll handlers below set to false. It then reads msgInfo, picks the starting quality and
     * starts the player. Returns quietly if the result, message, quality entry or URL is missing.
     */
    final void loadPlayInfo() {
        if (AppContext.getPrefBoolean("sp_key_is_play_video_spread_ist_tail", true)) {
            showPasteAd();
        } else {
            mFMPasteAD.setVisibility(View.GONE);
            showPrepareLayout();
        }

        if (movieResult == null) {
            return;
        }

        msgInfo = movieResult.getMsg();
        if (msgInfo == null) {
            return;
        }

        isVip = msgInfo.isIsvip();
        pktop = msgInfo.getPktop();

        // Shuffles the active channel list in place, so each load tries channels in a new order
        // when channelIndex walks through it.
        List<Integer> activefrom = msgInfo.getActivefrom();
        if (activefrom != null) {
            Collections.shuffle(activefrom);
        }
        movieTitle = msgInfo.getTitle();
        //过滤真正的播放地址
        movieInfoMap = msgInfo.filterMove();
        movieType = msgInfo.getType();

        // Also sets currentQuality, which updateHdMenuState and setQualityText2 below depend on.
        MovieResult.MovieInfo currentInfo = getCurrentMovieInfo();
        if (currentInfo == null) {
            return;
        }
        //获得当前视频播放地址
        currentUrl = currentInfo.getUrl();
        index = msgInfo.getIndex();
        excessFlag = msgInfo.getExcess();
        String movieId = msgInfo.getId();

        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }

        urlResolved = false;
        // The episode list is fetched only for a message with an id. Without one, the player's
        // episode button is hidden.
        if (autoLoadEpisodes) {
            if (!TextUtils.isEmpty(movieId)) {
                requestVideoInfo(movieId, new PlayerEpisodesObserver(this));
            } else {
                if (mPlayerView != null) {
                    mPlayerView.setEpisodeVisibility(false);
                }
            }
        }

        // Besides refreshing the selection in the visible episode lists, this clears
        // episodeLoading, so the mid-roll ad is armed again for the newly loaded episode.
        refreshEpisodeFragments();
        //设置菜单标识
        updateHdMenuState();
        //设置菜单文字
        setQualityText2(currentQuality);
        //设置播放
        if (currentUrl.startsWith("http")) {
            mPlayerView.setVideoTitle(movieTitle, msgInfo.getFrom());
            mPlayerView.setVideoPath(currentUrl, currentInfo.getHeader());
            if ("直播".equals(msgInfo.getFrom())) {
                mediaController.setEnableDown(false);
            } else {
                mediaController.setEnableDown(true);
            }
        } else {
            mPlayerView.setVideoTitle(movieTitle, msgInfo.getFrom());
            mediaController.setEnableDown(false);
            // Non-http m3u8 paths are played through the proxy URL from M3u8Utils; other non-http
            // paths, such as a downloaded file, are passed straight to the player.
            if (currentUrl.endsWith(".m3u8")) {
                mPlayerView.setVideoPath(M3u8Utils.toProxyUrl(currentUrl));
            } else {
                mPlayerView.setVideoPath(currentUrl);
            }
        }
        // Must come after currentUrl is set, since startProgressTimer reads its prefix.
        startProgressTimer();
    }

    /**
     * Only one Timer lives at a time, because the previous one is cancelled first. The new task
     * runs immediately and then every 1000 ms on the Timer's own thread.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        // The controller's M3U8 download mode is switched on only for URLs starting with a fixed
        // loopback prefix.
        if (currentUrl.startsWith("http://127.0.0.7:8690")) {
            mediaController.setDownM3U8(true);
        } else {
            mediaController.setDownM3U8(false);
        }

        progressTimer = new Timer();
        ProgressTimerTask task = new ProgressTimerTask(this);
        progressTimer.schedule(task, 0, 1000);
    }

    /**
     * Reloads the current quality's URL without touching ads or the prepare screen. Used by the
     * stall handler's reload branch.
     */
    final void reloadCurrentUrl() {
        if (msgInfo == null || mPlayerView == null) {
            return;
        }

        MovieResult.MovieInfo currentInfo = getCurrentMovieInfo();
        if (currentInfo == null) {
            return;
        }

        currentUrl = currentInfo.getUrl();
        // Storing the position lets onPrepared seek back to it once the reloaded stream is ready.
        msgInfo.setLastDuration(mPlayerView.getCurrentPosition());
        if (currentUrl.startsWith("http")) {
            mPlayerView.setVideoPath(currentUrl, currentInfo.getHeader());
            mediaController.setEnableDown(true);
        } else {
            mPlayerView.setVideoTitle(movieTitle, msgInfo.getFrom());
            mediaController.setEnableDown(false);
            if (currentUrl.endsWith(".m3u8")) {
                mPlayerView.setVideoPath(M3u8Utils.toProxyUrl(currentUrl));
            } else {
                mPlayerView.setVideoPath(currentUrl);
            }
        }
    }

    /**
     * The retry button on the error screen moves to the next episode through onSkipClick.
     */
    @OnClick(R.id.tv_retry)
    public void video_retry_btn(View view) {
        onSkipClick();
    }

    @OnClick(R.id.video_guide)
    public void video_guide_view(View view) {
        hideGuideView();
    }

    /**
     * GuideHideListener runs when the fade to alpha 0 finishes.
     */
    private void hideGuideView() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mGuideView, "alpha", 1f, 0f);
        alpha.setDuration(300);
        alpha.setInterpolator(new FastOutSlowInInterpolator());
        alpha.addListener(new GuideHideListener(this));
        alpha.start();
    }

    /**
     * Episode number of the current message, as set in loadPlayInfo.
     */
    public String getCurrentIndex() {
        return index;
    }

    /**
     * Refreshes which quality items are enabled and selected before sliding the menu in from its
     * own width.
     */
    private void showHdMenu() {
        updateHdMenuState();
        // 滑出清晰度
        ObjectAnimator animator = ObjectAnimator.ofFloat(mHdMenu, "translationX", mHdMenu.getMeasuredWidth(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new HdMenuShowListener(this));
        animator.start();
    }

    /**
     * Unlocks the controller before sliding out. newQuality is passed to the end listener, and
     * null means close without choosing.
     */
    private void hideHdMenu(String newQuality) {
        if (mHdMenu.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(mHdMenu, "translationX", mHdMenu.getMeasuredWidth());
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new HdMenuHideListener(this, newQuality));
        animator.start();
    }

    /**
     * Slides the episode panel in from the right. EpisodeShowListener runs when it arrives.
     */
    private void showEpisodeLayout() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mEpisodeLyt, "translationX", mEpisodeLyt.getMeasuredWidth(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new EpisodeShowListener(this));
        animator.start();
    }

    /**
     * Does nothing when the panel is not visible, so onShow and onStart can call it freely. The
     * optional listener is handed to the end listener of the 500 ms slide-out.
     */
    public void hideEpisodeLayout(AnimatorListenerAdapter listener) {
        if (mEpisodeLyt.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }

        mPlayerView.setEpisodeVisibility(true);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mEpisodeLyt, "translationX", mEpisodeLyt.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new EpisodeHideListener(this, listener));
        animator.start();
    }

    /**
     * Slides the channel panel in from the right. ChannelShowListener runs when it arrives.
     */
    private void showChannelLayout() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX", mChannelListLayout.getMeasuredWidth(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ChannelShowListener(this));
        animator.start();
    }

    /**
     * Same pattern as hideEpisodeLayout: a no-op when hidden, unlocks the controller and shows the
     * player's episode button again.
     */
    public void hideChannelLayout(AnimatorListenerAdapter listener) {
        if (mChannelListLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }

        mPlayerView.setEpisodeVisibility(true);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX", mChannelListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ChannelHideListener(this, listener));
        animator.start();
    }

    //切换清晰度
    public void switchQuality(String quality) {
        if (movieInfoMap == null || !movieInfoMap.containsKey(quality)) {
            return;
        }

        ((AnimationDrawable) this.mLoadView.getDrawable()).start();
        int preDuration = mPlayerView.getCurrentPosition();

        msgInfo.setLastDuration(preDuration);

        MovieResult.MovieInfo movieInfo = movieInfoMap.get(quality);
        String mCurrentUrl = movieInfo.getUrl();
        mPlayerView.setVideoURI(Uri.parse(mCurrentUrl), movieInfo.getHeader());
        currentQuality = quality;
        //接收页面显示
        setQualityText2(quality);
    }

    /**
     * Maps quality codes to the labels shown on the controller. An unknown code is shown
     * unchanged, and an empty one is ignored.
     */
    public void setQualityText2(String quality) {
        if (TextUtils.isEmpty(quality)) {
            return;
        }
        switch (quality) {
            case "BHD":
                quality = "蓝光";
                break;
            case "HD":
                quality = "高清";
                break;
            case "SD":
                quality = "流畅";
                break;
            case "SHD":
                quality = "超清";
                break;
        }
        if (mediaController != null) {
            mediaController.setQualityText(quality);
        }
    }

    /**
     * Reports the finished episode first: playStatus below 1 counts as result 2, otherwise result
     * 1. The counters are then reset. A downloaded copy is played from disk; otherwise the episode
     * is parsed from the server and PlaySourceObserver receives the result.
     */
    public void playEpisode(String videoId2, String index) {
        AppContext.getPrefBoolean("sp_key_jump_no_video_ad", false);
        String from;
        if (this.msgInfo != null && this.msgInfo.getPlayfroms() != null && this
                .msgInfo.getCurrentfrom() < this.msgInfo.getPlayfroms().size()) {
            from = this.msgInfo.getPlayfroms().get(this.msgInfo.getCurrentfrom());
        } else if (msgInfo != null && msgInfo.getPlayfroms() != null) {
            from = "error " + " " + this.msgInfo.getCurrentfrom() + "    " + this.msgInfo.getPlayfroms().size();
        } else {
            from = "error";
        }
        // The "from" value is the current channel name when currentfrom is inside playfroms.
        // Otherwise it is an "error" string carrying the index and the list size.
        if (playStatus < 1) {
            StatisticsManager.getInstance().report(playStatus, 2, msgInfo.getId(),
                    msgInfo.getQkid(), msgInfo.getTitle(), msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()));
            if(isPktopEnabled()){
                ReportManager.getInstance().report(playStatus, 2, msgInfo.getId(),
                        msgInfo.getQkid(), msgInfo.getTitle(), msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()),statsRetryCount);
            }
            statsRetryCount = 0;
        } else {
            StatisticsManager.getInstance().report(playStatus, 1, msgInfo.getId(),
                    msgInfo.getQkid(), msgInfo.getTitle(), msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()));
            if(isPktopEnabled()){
                ReportManager.getInstance().report(playStatus, 1, msgInfo.getId(),
                        msgInfo.getQkid(), msgInfo.getTitle(), msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()),statsRetryCount);
            }
            statsRetryCount = 0;
        }
        playStatus = 0;

        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "无法连接网络，检查网络设置");
            return;
        }

        mediaController.dismissPopup();
        this.showPrepareLayout();
        if (mPlayerView != null && mPlayerView.isPlaying()) {
            pausePlayback();
        }
        // For a download record with state 3, a minimal message is built from the record with from
        // "本地" and the file path as the HD URL, then played through loadPlayInfo. Later exitPlayer
        // and reportPlaySource treat "本地" specially.
        DownloadVideoInfo downInfo = DownLoadHelp.HELP.unique(videoId2, index);
        mediaController.setCurrentPosition(0);
        if (downInfo != null && downInfo.getDownloadState() == 3) {
            MovieResult movieResult2 = new MovieResult();
            MovieResult.MsgInfo msgInfo2 = new MovieResult.MsgInfo();
            msgInfo2.setTitle(downInfo.getTitle());
            msgInfo2.setPic(downInfo.getPicUrl());
            msgInfo2.setIndex(downInfo.getEpisode());
            msgInfo2.setId(downInfo.getVideoId());
            msgInfo2.setFrom("本地");
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            movieInfo.setUrl(downInfo.getFilePath());
            msgInfo2.setHD(movieInfo);
            msgInfo2.setLastDuration(0);
            movieResult2.setMsg(msgInfo2);
            movieResult = movieResult2;
            loadPlayInfo();
            return;
        }
        this.apiCall = ApiFactory.create(MovieApi2.class);
        this.apiCall.parseVideo(videoId2, index).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this))).subscribe(new PlaySourceObserver(this));
    }

    /**
     * Sends event 4 with the current channel name and index. Local, live or empty sources and an
     * out-of-range currentfrom are skipped, and only pktop "1" sends at all.
     */
    final void reportPlaySource() {
        if (movieResult == null) {
            return;
        }
        MovieResult.MsgInfo msgInfo = movieResult.getMsg();
        if (msgInfo == null || msgInfo.getPlayfroms() == null || msgInfo
                .getCurrentfrom() >= msgInfo.getPlayfroms().size() || msgInfo
                .getFrom() == null || "本地"
                .equals(msgInfo.getFrom()) || "直播".equals(msgInfo
                .getFrom()) || "".equals(msgInfo.getFrom())) {  //直播无法上报
            return;
        }
        if(isPktopEnabled()){
            ReportManager.getInstance().report(4, msgInfo.getId(), msgInfo
                     .getQkid(), msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(
                     msgInfo.getCurrentfrom()), String.valueOf(msgInfo.getCurrentfrom()),0);
        }
    }

    /**
     * Shows the "switching channel" buffering text, pauses, and requests the same episode on the
     * given channel id. ChannelSwitchObserver receives the answer together with that channel id.
     */
    public void switchChannel(String videoId, String episode, int channelIndex) {
        LOG.debug("switchChanel: id=" + videoId + "   index=" + episode + "   channel" + channelIndex);
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "无法连接网络，检查网络设置");
            return;
        }
        mediaController.dismissPopup();
        if (mBufferingIndicator != null) {
            this.video_loading_text.setText("切换通道中");
            mBufferingIndicator.setVisibility(View.VISIBLE);
            ((AnimationDrawable) this.mLoadView.getDrawable()).start();
        }
        if (mPlayerView != null && mPlayerView.isPlaying()) {
            pausePlayback();
        }
        this.apiCall = ApiFactory.create(MovieApi2.class);
        this.apiCall.parseVideoWithIndex(videoId, episode, channelIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this))).subscribe(new ChannelSwitchObserver(this, channelIndex));
    }

    /**
     * Fetches the episode list. The subscription is tied to the activity lifecycle through
     * AutoDispose, and results arrive on the main thread.
     */
    private void requestVideoInfo(String videoId2, Observer<VPlayResult> subscriber2) {
        this.apiCall = ApiFactory.create(MovieApi2.class);
        this.apiCall.getPlayInfo(videoId2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this))).subscribe(subscriber2);
    }

    /**
     * Walks the pager's current child views and refreshes the selection of any episode list found
     * there.
     */
    private void refreshEpisodeFragments() {
        episodeLoading = false;
        int childCount = this.mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.mViewPager.getChildAt(i);
            if (childAt instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) childAt).getAdapter();
                if (adapter instanceof EpisodeFragment.EpisodeAdapter) {
                    ((EpisodeFragment.EpisodeAdapter) adapter).refreshSelection();
                }
            }
        }
    }

    /**
     * Preference order is HD, then SHD, BHD and SD. For a map holding only SD and BHD it picks BHD
     * and sets currentQuality to "BHD". An empty map returns null and leaves currentQuality
     * unchanged.
     */
    private MovieResult.MovieInfo getCurrentMovieInfo() {
        if (movieInfoMap == null) {
            return null;
        }

        if (movieInfoMap.containsKey("HD")) { //优先播放高清
            currentQuality = "HD";
            return movieInfoMap.get("HD");
        } else if (movieInfoMap.containsKey("SHD")) {
            currentQuality = "SHD";
            return movieInfoMap.get("SHD");
        } else if (movieInfoMap.containsKey("BHD")) {
            currentQuality = "BHD";
            return movieInfoMap.get("BHD");
        } else if (movieInfoMap.containsKey("SD")) {
            currentQuality = "SD";
            return movieInfoMap.get("SD");
        }

        return null;
    }

    /**
     * Menu children are fixed by position: BHD 0, SHD 1, HD 2, SD 3. Only qualities present in the
     * map are enabled, and items for absent qualities keep their previous state.
     */
    private void updateHdMenuState() {

        if (movieInfoMap == null) {
            return;
        }

        Iterator<String> iterator = movieInfoMap.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            switch (next) {
                case "BHD":
                    setHdMenuItemState(next, 0);
                    break;
                case "SHD":
                    setHdMenuItemState(next, 1);
                    break;
                case "HD":
                    setHdMenuItemState(next, 2);
                    break;
                case "SD":
                    setHdMenuItemState(next, 3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enables the item and selects it when its code equals currentQuality.
     */
    private void setHdMenuItemState(String currentIndex, int menuIndex) {
        mHdMenu.getChildAt(menuIndex).setEnabled(true);

        final boolean selected = currentIndex.equals(currentQuality);
        mHdMenu.getChildAt(menuIndex).setSelected(selected);

    }

    // 音量展示
    @Override
    public void onVolumeGesture(float percent) {
        // While the player view is locked, volume swipes are ignored.
        if (mPlayerView != null && !mPlayerView.isLocked()) {
            adjustVolume(percent);
        }
    }

    // 亮度展示
    @Override
    public void onBrightnessGesture(float percent) {
        // While the player view is locked, brightness swipes are ignored.
        if (mPlayerView != null && !mPlayerView.isLocked()) {
            adjustBrightness(percent);
        }
    }

    // 快进与快退
    @Override
    public void onSeekGesture(float selectTime) {
        // The gesture value is scaled by 0.2 before use. A swipe value of 150 therefore moves the
        // seek bar by 30 of its 1000 steps.
        LOG.debug("seek" + selectTime);
        if (mPlayerView != null && !mPlayerView.isLocked()) {
            adjustSeek(selectTime * 0.2f);
        }
    }

    // 手势开始
    @Override
    public void onGestureBegin() {
        // Captures the starting volume and brightness, since the adjust methods apply each swipe
        // as an offset from these values, not from the previous frame.
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        originalBrightness = getWindow().getAttributes().screenBrightness;
        if (mPlayerView != null) {
            mPlayerView.beginGesture();
        }
    }

    // 手势结束
    @Override
    public void onGestureEnd() {
        // Gesture end is not passed to the player while the prepare or error screen is showing.
        if (mPlayerView != null && mVideoPrepareLayout.getVisibility() != View.VISIBLE) {
            mPlayerView.endGesture();
        }
    }

    /**
     * The pending seek is applied only here, once the finger lifts. The hint layouts fade out
     * through MSG_HIDE_SEEK at once and MSG_HIDE_VOLUME after 1000 ms.
     */
    @Override
    public void onGestureRelease() {
        if (this.isVolumeAdjusting) {
            this.isVolumeAdjusting = false;
        }

        //滑动结束后隐藏提示控件
        if (isSeeking) {
            isSeeking = false;
            messageHandler.sendEmptyMessage(MSG_HIDE_SEEK);
            if (mPlayerView != null && pendingSeekTime > 0 && !breakpointAdShowing) {
                seekTo((int) pendingSeekTime);
            }
        }
        //隐藏提示音量的控件
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_VOLUME, 1000);
    }

    /**
     * Posts message 505 so the controller hides and the download list slides in on the handler's
     * next turn.
     */
    @Override
    public void onDownloadClick() {
        messageHandler.sendEmptyMessage(505);
    }

    @Override
    public void onCollectClick() {
        onPlaybackEmpty();
    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onBackClick() {
        saveRecord(false);
    }

    /**
     * Quality changes are blocked while the mid-roll ad is on screen.
     */
    @Override
    public void onQualityClick() {
        if (breakpointAdShowing) {
            return;
        }
        showHdMenu();
    }

    /**
     * The episode panel needs a network connection and no mid-roll ad on screen.
     */
    @Override
    public void onEpisodeClick() {
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "网络未连接，请检查网络");
            return;
        }

        if (breakpointAdShowing) {
            return;
        }

        showEpisodeLayout();
    }

    /**
     * When the controller appears, every side panel closes and the status bar returns; onHide goes
     * back to full screen.
     */
    @Override
    public void onShow() {
        if (mediaController != null) {
            mediaController.refreshLines();
        }
        hideHdMenu(null);
        hideEpisodeLayout(null);
        hideDeviceLayout(null);
        hideChannelLayout(null);
        setFullScreen(false);
    }

    @Override
    public void onHide() {
        setFullScreen(true);
    }

    /**
     * Moves to the next episode; also the completion and retry path. Full screen is forced now and
     * again after 1500 ms. Worked example: index "3" with 10 entries in playInfoList plays "4",
     * while index "10" only shows "no more episodes".
     */
    @Override
    public void onSkipClick() {
        setFullScreen(true);
        messageHandler.postDelayed(() -> setFullScreen(true), 1500);

        if (mVideoPrepareLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "网络未连接，请检查网络");
            return;
        }

        if (TextUtils.isEmpty(index)) {
            showErrorPrompt("剧集播放结束", false);
            episodeLoading = false;
        } else {
            int i = Integer.parseInt(index);
            if (i < playInfoList.size()) {
                // saveRecord(true, true) stores the current position without closing the activity
                // before the next episode loads.
                saveRecord(true, true);
                playEpisode(msgInfo.getId(), String.valueOf(i + 1));
                episodeLoading = false;
            } else {
                ToastUtils.show(getBaseContext(), "没有更多剧集");
            }
        }
    }

    /**
     * The first tap posts 621 to show the search indicator and sets up discovery; later taps with
     * isCasting set refresh and show the device list.
     */
    @Override
    public void onProjectionClick() {
        if (!isCasting) {
            this.messageHandler.sendEmptyMessage(621);
            initCastDevices();
        } else {
            refreshDeviceList();
            showDeviceLayout();
        }
    }

    /**
     * Opening the panel turns off future channel tips. The adapter is built once and only
     * refreshed with the active list on later opens.
     */
    @Override
    public void onChannelClick() {
        if (mVideoPrepareLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "网络未连接，请检查网络");
            return;
        }

        if (msgInfo == null) {
            return;
        }

        if (mediaController != null) {
            channelSwitchEnabled = false;
            mediaController.setChannelVisibility(View.GONE, channelSwitchEnabled);  //点击后就不再展示
        }

        if (channelAdapter == null) {
            // A long press steps to the next channel in the shuffled active list. For activefrom
            // [3, 1, 2] and channelIndex -1 it switches to channel 3 and sets the index to 0. At
            // the last entry it posts MSG_STALL instead.
            channelAdapter = new VideoChannelAdapter(msgInfo.getActivefrom(), this, (msgIndex, isLongClick) -> {
                if (isLongClick) {
                    if (mediaController != null) {
                        channelSwitchEnabled = false;
                        mediaController.setChannelVisibility(View.GONE, channelSwitchEnabled);  //点击后就不再展示
                    }
                    saveRecord(true, true);
                    channelSwitching = true;
                    if (msgInfo != null && channelIndex < msgInfo.getActivefrom().size() - 1) {
                        switchChannel(msgInfo.getId(), msgInfo.getIndex(), msgInfo.getActivefrom().get(++channelIndex));
                    } else {
                        messageHandler.sendEmptyMessage(MSG_STALL);
                    }
                    hideChannelLayout(null);
                }
            });
            mChannelList.setLayoutManager(new LinearLayoutManager(this));
            mChannelList.setAdapter(channelAdapter);
            channelAdapter.setSelectedChannel(msgInfo.getCurrentfrom());
        } else {
            channelAdapter.setChannels(msgInfo.getActivefrom());
        }

        showChannelLayout();
    }

    /**
     * Works like onChannelClick but skips the prepare-screen check. Its long-press handler also
     * arms startPlayTimeout, so a switched channel that never prepares raises MSG_SHOW_CHANNEL
     * after 15 s.
     */
    public void showChannelList() {
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "网络未连接，请检查网络");
            return;
        }

        if (msgInfo == null) {
            return;
        }

        if (channelAdapter == null) {
            channelAdapter = new VideoChannelAdapter(msgInfo.getActivefrom(), this, (msgIndex, isLongClick) -> {
                if (isLongClick) {
                    startPlayTimeout();
                    if (mediaController != null) {
                        channelSwitchEnabled = false;
                        mediaController.setChannelVisibility(View.GONE, channelSwitchEnabled);  //点击后就不再展示
                    }
                    saveRecord(true, true);
                    channelSwitching = true;

                    if (msgInfo != null && channelIndex < msgInfo.getActivefrom().size() - 1) {
                        switchChannel(msgInfo.getId(), msgInfo.getIndex(), msgInfo.getActivefrom().get(++channelIndex));
                    } else {
                        messageHandler.sendEmptyMessage(MSG_STALL);
                    }

                    hideChannelLayout(null);
                }
            });
            mChannelList.setLayoutManager(new LinearLayoutManager(this));
            mChannelList.setAdapter(channelAdapter);
            channelAdapter.setSelectedChannel(msgInfo.getCurrentfrom());
        } else {
            channelAdapter.setChannels(msgInfo.getActivefrom());
        }

        showChannelLayout();
    }

    /**
     * A player event opens a quiet period of manualBlockingTime seconds. During it
     * MSG_BUFFER_TIMEOUT only counts, and MSG_CHANNEL_TIP ends the period.
     */
    @Override
    public void onPlayerEvent() {
        timeoutPending = true;
        messageHandler.removeMessages(MSG_CHANNEL_TIP);
        messageHandler.sendEmptyMessageDelayed(MSG_CHANNEL_TIP, manualBlockingTime * 1000);
    }

    /**
     * Puts up the loading screen with the start animation and hides the pre-roll container and any
     * error widgets. It also sets prepareLayoutVisible, which blocks the buffering indicator.
     */
    private void showPrepareLayout() {
        this.prepareLayoutVisible = true;
        this.mVideoPrepareLayout.setVisibility(View.VISIBLE);
        this.mRlStartLoading.setVisibility(View.VISIBLE);
        this.mFMPasteAD.setVisibility(View.GONE);
        this.mErrorTry.setVisibility(View.GONE);
        this.mErrorText.setVisibility(View.GONE);
        this.mPreLoadAnim.setVisibility(View.VISIBLE);
        this.loadingAnim = (AnimationDrawable) this.mAnimImageView.getBackground();
        this.loadingAnim.start();
    }

    /**
     * Reads the MovieResult passed as "video" and takes the source and pktop from it. It then sets
     * up audio, share and breakpoint callbacks, the episode pager and the player. initPlayer needs
     * movieResult, so the intent must be read first.
     */
    public void setFullScreenOnCreate() {
        setFullScreen(true);

        Intent starter = getIntent();
        if (starter != null) {
            movieResult = (MovieResult) starter.getSerializableExtra("video");
        }

        if (movieResult != null && movieResult.getMsg() != null) {
            sourceFrom = movieResult.getMsg().getFrom();
            pktop = movieResult.getMsg().getPktop();

        }

        reportPlaySource();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // maxVolume is the upper bound used by adjustVolume both for clamping and for the
        // percentage shown.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        firstPlay = AppContext.getPrefBoolean("first_play", true);
        mFullShareView.setVideoShareCallBack(new ShareCallBack(this));
        mVideoPlayerBreakpointADView.setOnVideoPlayerBreakpointADListener(new PlayerBreakpointListener(this));
        initEpisodePager();
        initPlayer();

        showTipForCypher();
    }

    /**
     * The cypher value is shown as text only when it is non-zero.
     */
    private void showTipForCypher() {
        if (movieResult != null && movieResult.getMsg() != null && movieResult.getMsg().getCypher() != 0) {
            tv_tips.setText("" + movieResult.getMsg().getCypher());
        }
    }

    /**
     * true hides the status bar by adding FLAG_FULLSCREEN; false clears it.
     */
    private void setFullScreen(boolean hide) {
        if (hide) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Prepares the pre-roll ad in immersive mode. A cached "is_video_pro_show_gdt" config wins
     * over the control info's video pro config. Without any config the prepare screen appears
     * instead, and the ad view joins the container only in onCountDownStart.
     */
    private void showPasteAd() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }

        int navigationBarHeight = 0;

        // The 30 added here only applies when hasNavigationBar detects a bar.
        if (hasNavigationBar()) {
            navigationBarHeight = 30;
        }

        int width = DeviceUtils.px2dp(AppContext.getInstance(), DeviceUtils.getScreenWidth(AppContext.getInstance()));
        int height = DeviceUtils.px2dp(AppContext.getInstance(), DeviceUtils.getScreenHeight(AppContext.getInstance())) + navigationBarHeight;

        if (adsCache == null) {
            this.initAdsCache();
        }

        Cache.Entry cacheEntry = adsCache.get("is_video_pro_show_gdt");
        pasteAd = new PasteADView(this);
        if (cacheEntry != null && cacheEntry.data != null) {
            AdsInfo adsInfo = AppContext.getInstance().getGson().fromJson(new String(cacheEntry.data), AdsInfo.class);
            if (adsInfo != null) {
                pasteAd.showAd(this, adsInfo, true, this);
                            } else {
                mFMPasteAD.setVisibility(View.GONE);
                showPrepareLayout();
            }
        } else {
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            if (controlInfo != null) {
                if (controlInfo.getVideoPro() != null) {
                    AdsInfo adsInfo = controlInfo.getVideoPro();
                    pasteAd.showAd(this, adsInfo, true, this);
                                    } else {
                    mFMPasteAD.setVisibility(View.GONE);
                    showPrepareLayout();
                }
            } else {
                mFMPasteAD.setVisibility(View.GONE);
                showPrepareLayout();
            }
        }
    }

    /**
     * Shows the mid-roll ad over a hidden controller, but only while the SP_KEY_IS_EXAMINE
     * preference is false. The breakpoint callbacks below hide it again.
     */
    private void showBreakpointAd(PlayingAdsInfo adsInfo) {
        if (adsInfo != null) {   //判断是否审核
            if (!AppContext.getPrefBoolean("SP_KEY_IS_EXAMINE", AppConstants.DEFAULT_IS_EXAMINE)) {
                if (mediaController != null) {
                    mediaController.hide(false, false);
                }

                if (mVideoPlayerBreakpointADView != null) {
                    mVideoPlayerBreakpointADView.setVisibility(View.VISIBLE);
                    mVideoPlayerBreakpointADView.showAd(this, adsInfo, true);
                }
            }
        }
    }

    /**
     * From API 17 a bar is assumed when the real display height differs from the usable height.
     * Older devices count as having one when they have neither a permanent menu key nor a back
     * key.
     */
    public boolean hasNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }
    }

    /**
     * Reuses the prepare layout as the error screen with the loading animation hidden. An empty
     * text leaves the message view as it was.
     */
    void showErrorPrompt(String errorText, boolean isRetry) {
        if (mVideoPrepareLayout == null) {
            return;
        }
        mVideoPrepareLayout.setVisibility(View.VISIBLE);
        mRlStartLoading.setVisibility(View.VISIBLE);
        mErrorTry.setVisibility(isRetry ? View.VISIBLE : View.GONE);
        mPreLoadAnim.setVisibility(View.GONE);

        if (TextUtils.isEmpty(errorText)) {
            return;
        }
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(errorText);
    }

    /**
     * -1 until the first onGestureBegin captures the real stream volume.
     */
    private int originalVolume = -1;
    private int maxVolume;

    /**
     * Worked example with maxVolume 15, baseline 7 and a swipe of 0.4: (int)(0.4 * 15) + 7 = 13,
     * clamped to 0..15, and the bar shows 13 * 100 / 15 = 86 percent.
     */
    private void adjustVolume(float volume) {
        if (isSeeking) {
            return;
        }
        isVolumeAdjusting = true;
        messageHandler.removeMessages(MSG_HIDE_VOLUME);
        int i = (int) (volume * maxVolume) + originalVolume;
        if (i > maxVolume) {
            i = maxVolume;
        } else if (i < 0) {
            i = 0;
        }
        // 变更当前系统音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        //在控制条上改变
        mVolumeSeekBar.setProgress(i * 100 / maxVolume);
        mVolumeText.setText("音量(" + mVolumeSeekBar.getProgress() + "%)");
        fadeInView(mVolumeLayout);
    }

    /**
     * Adds the swipe percent to the baseline brightness and clamps it between 0.01 and 1. A
     * baseline of 0.5 plus 0.7 gives 1.2, which is stored as 1 and shown as 100 percent. The
     * volume hint layout is reused for the display.
     */
    private void adjustBrightness(float percent) {
        if (isSeeking) {
            return;
        }
        isVolumeAdjusting = true;
        messageHandler.removeMessages(MSG_HIDE_VOLUME);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (originalBrightness < 0) {
            originalBrightness = 0.5f;
        }
        layoutParams.screenBrightness = originalBrightness + percent;
        if (layoutParams.screenBrightness > 1f) {
            layoutParams.screenBrightness = 1f;
        } else if (layoutParams.screenBrightness < 0.01f) {
            layoutParams.screenBrightness = 0.01f;
        }

        getWindow().setAttributes(layoutParams);
        float p = layoutParams.screenBrightness * 100;
        mVolumeSeekBar.setProgress((int) p);
        mVolumeText.setText("亮度(" + mVolumeSeekBar.getProgress() + "%)");
        fadeInView(mVolumeLayout);
    }

    /**
     * The seek bar uses a 0 to 1000 scale, clamped here to 2..998. With progress 500, a step of 30
     * and a duration of 3600000 ms the target is 530 * 3600000 / 1000 = 1908000 ms. The hint shows
     * current and total time and the signed offset.
     */
    private void adjustSeek(float percent) {
        Log.e("test_x", "sideSeekBar: " + percent);
        if (isVolumeAdjusting) {
            return;
        }
        isSeeking = true;
        float progress = mPlayerView.getSeekProgress();
        long duration = mPlayerView.getDuration();

        long seconds = (long) Math.max(2, Math.min(progress + percent, 998));
        long cs = mPlayerView.getCurrentPosition();
        long ss = (seconds * duration) / 1000;
        String ps = MediaController.formatTime(cs) + "  /  " + MediaController.formatTime(duration);
        pendingSeekTime = ss;

        long d = ss - cs;
        String df = d > 0 ? "+ " : "- ";
        String dt = MediaController.formatTime(Math.abs(d));
        mForWordText.setText(ps);
        mSecondText.setText(df + String.valueOf(dt));
        mForWordImg.setImageResource(d > 0 ? R.drawable.player_icon_backoff : R.drawable.player_icon_forward);
        fadeInView(mForwardLayout);
    }

    /**
     * ViewFadeOutListener receives the view so the fade's end can act on it.
     */
    private void fadeOutView(View v) {
        if (v != null && v.getVisibility() != View.GONE) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha",
                    1f, 0f);
            alpha.setDuration(450);
            alpha.setInterpolator(new FastOutSlowInInterpolator());
            alpha.addListener(new ViewFadeOutListener(this, v));
            alpha.start();
        }

    }

    /**
     * Fades in only views that are not already visible, so repeated swipe frames do not restart
     * the animation.
     */
    private void fadeInView(View v) {
        if (v != null && v.getVisibility() != View.VISIBLE) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha",
                    0f, 1f);
            alpha.setDuration(600);
            alpha.setInterpolator(new FastOutSlowInInterpolator());
            alpha.addListener(new ViewFadeInListener(this, v));
            alpha.start();
        }
    }

    /**
     * Message of the current video, for the fragments and observers that need its id or index.
     */
    public MovieResult.MsgInfo getMsgInfo() {
        return msgInfo;
    }

    /**
     * On any playback error it sends an error report with the position and excess flag, then shows
     * the exit popup. Framework error 200 gets the progressive-playback text, every other code the
     * unknown-error text. An analytics event records "title:index" and whether playback had
     * started.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
        LOG.debug("onErroor     framework_err=" + framework_err + "        impl_err=" + impl_err);
        this.apiCall = ApiFactory.create(MovieApi2.class);
        long lastSeconds = mPlayerView != null ? mPlayerView.getCurrentPositionLong() : 0;
        this.apiCall.reportError(msgInfo.getId(), msgInfo.getIndex(), lastSeconds, excessFlag);

        int errorMsgResId = framework_err == 200
                ? R.string.video_error_text_invalid_progressive_playback
                : R.string.video_error_text_unknown;
        try {
            this.showExitPopup(errorMsgResId);
        } catch (Exception e) {
            finish();
        }

        HashMap<String, String> map = new HashMap<>();
        StringBuilder startBuilder = new StringBuilder();
        startBuilder.append(movieTitle).append(":").append(movieResult.getMsg().getIndex()).append("\t");
        if (iMediaPlayer != null && iMediaPlayer.getCurrentPosition() > 0) startBuilder.append("middle");
        else startBuilder.append("start");
        map.put("framework_err", startBuilder.toString());
        MobclickAgent.onEvent(getApplicationContext(), "play_error", map);

        return false;
    }

    /**
     * Full-screen popup offering a download after a long stall. "Download" returns code 440 with
     * the video id and closes; "cancel" re-arms the stall timeout if buffering continues. The
     * empty click listener on the base view keeps taps from falling through.
     */
    private void showDownloadDialog(int errorMsgResId) {
        PopupWindow errorWindow = new PopupWindow();
        View inflate = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_down_layout, null);
        TextView errorMessage = (TextView) inflate.findViewById(R.id.error_message);
        errorMessage.setText(getString(errorMsgResId));
        View btnDown = inflate.findViewById(R.id.tv_down);
        btnDown.setOnClickListener(v -> {
            Intent intent = new Intent();
            final String id;
            if (movieResult != null && movieResult.getMsg()!=null&& !TextUtils.isEmpty(movieResult.getMsg().getId())) {
                id = movieResult.getMsg().getId();
            }
            else {
                id = null;
            }
            intent.putExtra("down_id", id);
            setResult(440, intent);
            exitPlayer(false);
        });
        View btnCancel = inflate.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(v -> {
            if (!isFinishing()) {
                errorWindow.dismiss();
            }
            LOG.debug("发送卡顿请求  取消下载");
            if(mBufferingIndicator.getVisibility()== View.VISIBLE) {
                messageHandler.removeMessages(MSG_BUFFER_TIMEOUT);
                messageHandler.sendEmptyMessageDelayed(MSG_BUFFER_TIMEOUT, blockingTime*1000);
            }
        });

        View videoErrorBase = inflate.findViewById(R.id.video_error_base);
        videoErrorBase.setOnClickListener(v -> {});
        //设置布局
        errorWindow.setContentView(inflate);
        errorWindow.setWidth(-1);
        errorWindow.setHeight(-1);
        errorWindow.setOutsideTouchable(true);
        errorWindow.setFocusable(true);
        errorWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        if (!isFinishing()) {
            errorWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        errorWindow.setOnDismissListener(() -> {

        });
        MobclickAgent.onEvent(getApplicationContext(), "video_guide_down");
    }

    /**
     * Error popup that always leads out of the player. "去下载" returns 440 with the video id, "过会看"
     * closes without it. If showing fails, the activity finishes.
     */
    private void showExitPopup(int errorMsgResId) {
        ExitPopupWindow popup = new ExitPopupWindow(this);
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        popup.hideWindow();
        popup.setDownButton((View.OnClickListener) v -> {
            Intent intent = new Intent();
            final String id;
            if(movieResult!=null&&movieResult.getMsg()!=null&&!TextUtils.isEmpty(movieResult.getMsg().getId())){
                id = movieResult.getMsg().getId();
            }
            else {
                id = null;
            }
            intent.putExtra("down_id", id);
            setResult(440, intent);
            exitPlayer(false);
        }, "去下载");

        popup.setCancelButton(v -> {
            if (!isFinishing() && popup != null) {
                popup.dismiss();
            }
            exitPlayer(false);
        }, "过会看");

        popup.setErrorMessage(getString(errorMsgResId));
        popup.setOnDismissListener(() -> {
            exitPopupShowing = false;
        });

        try {
            if (!isFinishing() && getWindow() != null && getWindow().getDecorView() != null && popup != null) {
                popup.showAtCenter(getWindow().getDecorView());
            }
        } catch (Exception e) {
            finish();
        }
        exitPopupShowing = true;
    }

    /**
     * Sends an end-of-play event that depends on whether the pre-roll was still showing, then
     * stops the audio service and releases controller, player, animation, cast binding, timer and
     * ads. The handler queue is cleared so no delayed case runs on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPlayerView!=null&&mPlayerView.getCurrentPosition()>0) {
            if(pasteAdShowing){
                MobclickAgent.onEvent(getApplicationContext(), "play_end_ads_s");
            } else{
                MobclickAgent.onEvent(getApplicationContext(), "play_end_ads_h");
            }
        }

        try {
            stopService(new Intent(this, MediaAudioService.class));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        if (mediaController != null) {
            mediaController.release();
            mediaController.destroyDrawingCache();
        }
        if (mPlayerView != null) {
            mPlayerView.release();
            mPlayerView.destroyDrawingCache();
        }
        if (loadingAnim != null) {
            loadingAnim.stop();
            loadingAnim = null;
        }
        if (castServiceConnection != null && castBound) {
            unbindService(castServiceConnection);
        }
        messageHandler.removeCallbacksAndMessages(null);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (insertAdPopup != null && insertAdPopup.isShowing()) {
            insertAdPopup.dismiss();
        }
        if (pasteAd != null) { //广告的销毁
            pasteAd.release();
        }
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A long press on back while the controller is locked is not handled by the activity.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mediaController != null && mediaController.isLocked()) {
            return false;
        } else {
            return super.onKeyLongPress(keyCode, event);
        }
    }

    /**
     * While the insert popup is showing, key presses skip the default Activity handling and return
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (insertAdPopup != null && insertAdPopup.isShowing()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set in onPrepared. Once true, startPlayTimeout no longer arms the 15 s channel prompt.
     */
    private boolean prepared = false;
    /**
     * These listener objects are created with a reference to this activity and registered on the
     * player view in initPlayer.
     */
    private VideoPlayerView.ControllerEventsListener controllerListener = new PlayerControlsListener(this);
    private IMediaPlayer.OnInfoListener infoListener = new PlayerInfoListener(this);
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new PlayerSeekCompleteListener(this);
    /**
     * At the end of a video: pause, record the history entry without a resume position, and
     * continue with the next episode.
     */
    private IMediaPlayer.OnCompletionListener completionListener = mp -> {
        pausePlayback();
        saveRecord(true);
        onSkipClick();
    };

    /**
     * If the pre-roll is still up, playback stays paused and the ad's end handlers start it.
     * Otherwise playback starts and the first-run guide may appear. Then the buffering view hides,
     * the saved position is restored, and the intro is skipped where configured.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LOG.verbose("onPrepared");
        prepared = true;
        try {
            if (mPlayerView != null) {
                if (pasteAdShowing) { //用于广告的时候的暂停
                    pausePlayback();
                } else {
                    // With no pre-roll, playback (and its progress tick) starts here.
                    resumePlayback();
                    if (firstPlay) {
                        firstPlay = false;
                        AppContext.putPrefBoolean("first_play", false);
                        Glide.with(this).load(R.drawable.video_guide_img).into(mGuideView);
                        mGuideView.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (loadingAnim != null) {
                loadingAnim.stop();
            }

            if (mBufferingIndicator != null) {
                this.video_loading_text.setText("加载中…");
                mBufferingIndicator.setVisibility(View.GONE);
            }

            // lastDuration carries a resume point from reloadCurrentUrl, switchQuality or the
            // incoming message. It is cleared after use so a later prepare starts at 0.
            int resumePosition = msgInfo.getLastDuration();
            if (resumePosition > 0) {
                seekTo(resumePosition);
                msgInfo.setLastDuration(0);
            }

            // Intro skip: with start_time 90, no resume point and index "2", the player seeks to
            // 90000 ms. Episode "1" and resume points past the intro are never skipped. Only this
            // branch starts the one-second end-credit check.
            if (msgInfo.getStart_time() > 0 && resumePosition < msgInfo.getStart_time() * 1000 && !"1".equals(msgInfo.getIndex()) && AppContext.getPrefBoolean("sp_key_jump_start_video", true)) {
                seekTo(msgInfo.getStart_time() * 1000);
                msgInfo.setStart_time(0);
                if(mPlayerView!=null&&pasteAdShowing){
                    skipHeadTip = true;
                } else {
                    ToastUtils.show("已为您跳过片头");
                }
                messageHandler.removeMessages(MSG_TIME_CHECK);
                messageHandler.sendEmptyMessage(MSG_TIME_CHECK);
            }

            // Media shorter than vipExceptionTime minutes, 360000 ms with the default of 6, are
            // reported together with their duration in seconds.
            if (iMediaPlayer.getDuration() < vipExceptionTime * 60 * 1000) {
                StatisticsManager.getInstance().report(msgInfo.getId(), msgInfo.getQkid(),
                        msgInfo.getTitle(), msgInfo.getIndex(), iMediaPlayer.getDuration() / 1000,
                        msgInfo.getVideo_type());
            }
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * Short form with completed false.
     */
    public void saveRecord(boolean exit) {
        saveRecord(exit, false);
    }

    /**
     * exit false means "then close the player" through exitPlayer(true), while callers that keep
     * playing pass true. Back press saves the position; completion passes (true, false) and stores
     * no position; next episode and channel switches pass (true, true) and store it. Positions
     * within 20 ms of the end are not stored.
     */
    public void saveRecord(boolean exit, boolean completed) {
        LOG.info("saveRecord :" + exit);
        try {
            // A record is written when exit is true, or when the player reports a positive
            // duration.
            if (movieResult != null && ( //确保视频可恢复
                    exit || (mPlayerView != null && msgInfo != null && mPlayerView.getDuration() > 0))
                    ) {
                // 保存播放数据
                String uid = msgInfo.getId() + "&" + msgInfo.getIndex();
                HVideoBean mHVideo = new HVideoBean();
                mHVideo.setPic(msgInfo.getPic());
                mHVideo.setTittle(msgInfo.getTitle());
                mHVideo.setVideo_id(msgInfo.getId());
                mHVideo.setTime(System.currentTimeMillis());
                mHVideo.setIndex(msgInfo.getIndex());
                mHVideo.setUrl(uid);
                mHVideo.setType(msgInfo.getType());//电影类型

                mHVideo.setTotal(mPlayerView.getDuration()); //存视频播放长度
                if (!exit || completed) {
                    if (mPlayerView.getDuration() - mPlayerView.getCurrentPosition() > 20) {
                        mHVideo.setP_index(mPlayerView.getCurrentPosition());
                    }
                }
                HVideoHelp.HELP.add(mHVideo);
                StaticHVideoHelp.HELP.add(mHVideo);
                saveTsVideoUrl(uid);
            }
            if (!exit) {
                exitPlayer(true);
            }
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * Keeps one "id&index&position" preference and a flag for whether the player's position has
     * changed since it was saved. Worked example with stored "A&2&5000": the same episode at 5000
     * sets the flag false, the same episode at 7000 sets it true and keeps the old string. Another
     * episode, or a malformed value, overwrites the string and sets the flag true.
     */
    private void saveTsVideoUrl(String uid) {
        String tsUrl = AppContext.getPrefString("ts_video_url", null);
        if (!TextUtils.isEmpty(tsUrl)) {
            String[] split = tsUrl.split("&");
            if (split.length == 3) {  //表示正常逻辑
                String videoId = split[0];
                String index = split[1];
                String endTime = split[2];
                if (videoId.equals(msgInfo.getId()) && index.equals(msgInfo.getIndex())) {  //当id和index相同的时候表示同一部电影
                    if (Integer.parseInt(endTime) != mPlayerView.getCurrentPosition()) {
                        AppContext.putPrefBoolean("ts_video_show", true);
                    } else {
                        AppContext.putPrefBoolean("ts_video_show", false);
                    }
                } else {
                    AppContext.putPrefString("ts_video_url", uid + "&" + mPlayerView.getCurrentPosition());
                    AppContext.putPrefBoolean("ts_video_show", true);
                }
            } else {  //异常逻辑
                AppContext.putPrefString("ts_video_url", uid + "&" + mPlayerView.getCurrentPosition());  //进行存储当前视频的播放时间
                AppContext.putPrefBoolean("ts_video_show", true);
            }
        } else {
            AppContext.putPrefString("ts_video_url", uid + "&" + mPlayerView.getCurrentPosition());
            AppContext.putPrefBoolean("ts_video_show", true);
        }
    }

    /**
     * The three breakpoint callbacks hide the ad, resume only if the activity is not paused, and
     * stop the MSG_BREAKPOINT loop. Close clears breakpointAdShowing only when the ad view exists.
     */
    public void onBreakpointClose() {
        if (mVideoPlayerBreakpointADView != null) {
            mVideoPlayerBreakpointADView.setVisibility(View.GONE);
            if (!paused) {
                resumePlayback();
            }
            breakpointAdShowing = false;
        }
        messageHandler.removeMessages(MSG_BREAKPOINT);
    }

    /**
     * Same handling as onBreakpointClose, except breakpointAdShowing is cleared even without the
     * view.
     */
    public void onBreakpointSkip() {
        if (mVideoPlayerBreakpointADView != null) {
            mVideoPlayerBreakpointADView.setVisibility(View.GONE);
            if (!paused) {
                resumePlayback();
            }
        }
        breakpointAdShowing = false;
        messageHandler.removeMessages(MSG_BREAKPOINT);
    }

    /**
     * Same handling as onBreakpointSkip.
     */
    public void onBreakpointContinue() {
        if (mVideoPlayerBreakpointADView != null) {
            mVideoPlayerBreakpointADView.setVisibility(View.GONE);
            if (!paused) {
                resumePlayback();
            }
        }
        breakpointAdShowing = false;
        messageHandler.removeMessages(MSG_BREAKPOINT);
    }

    /**
     * Checks the network, updates the quality-menu selection, and closes the activity with no
     * result code.
     */
    public void onCloseAD(View view) {
        if (checkNetworkUnavailable()) {
            return;
        } //设置按钮选择
        setMenuViewSelected(view);
        finish();
        showSkipHeadTipOnce();
    }

    /**
     * The countdown has begun, so the pre-roll view enters its container and playback is held;
     * onPrepared keeps it paused while pasteAdShowing is set.
     */
    @Override
    public void onCountDownStart() {
        pasteAdShowing = true;
        mRlStartLoading.setVisibility(View.GONE);
        mFMPasteAD.addView(pasteAd);
        mFMPasteAD.setVisibility(View.VISIBLE);
        pausePlayback();
    }

    /**
     * If the player's target state is 4, playback resumes directly. Any other state falls back to
     * the prepare screen.
     */
    @Override
    public void onShowFailed() {
        pasteAdShowing = false;
        if (mPlayerView != null) {
            if (mPlayerView.getTargetState() != 4) {
                showPrepareLayout();
            } else {
                resumePlayback();
            }
        }
    }

    /**
     * Pre-roll actions. 0 closes the ad and plays; 1 leaves the player with result 171; 2 plays
     * now or shows the prepare screen and arms the 15 s channel prompt. Cases 0 and 2 set the
     * pre-roll preference false, and case 2 also starts the MSG_RESUME start-time measurement.
     */
    @Override
    public void onAdAction(View view, int i) {
        switch (i) {
            case 0:
                //关闭广告
                pasteAdShowing = false;
                if (mFMPasteAD != null) {
                    mFMPasteAD.setVisibility(View.GONE);
                }
                if (mPlayerView != null) {
                    if (firstPlay) {
                        firstPlay = false;
                        AppContext.putPrefBoolean("first_play", false);
                        Glide.with(getBaseContext()).load(R.drawable.video_guide_img).into(mGuideView);
                        mGuideView.setVisibility(View.VISIBLE);
                    }
                    if (mVideoPrepareLayout != null) {
                        mVideoPrepareLayout.setVisibility(View.GONE);
                    }

                    if (mPlayerView != null) {
                        resumePlayback();
                    }
                }
                AppContext.putPrefBoolean("sp_key_is_play_video_spread_ist_tail", false);
                SoybeanHintManager.onPlayFinished(this);
                break;
            case 1:
                if (checkNetworkUnavailable()) {
                    return;
                } //设置按钮选择
                setMenuViewSelected(view);
                //跳过片头广告
                MobclickAgent.onEvent(this, "jump_ad_btn");
                setResult(171);
                finish();
                showSkipHeadTipOnce();
                break;
            case 2:
                if (checkNetworkUnavailable()) {
                    return;
                } //设置按钮选择
                setMenuViewSelected(view);
                if (mFMPasteAD != null) {
                    mFMPasteAD.setVisibility(View.GONE);
                }
                pasteAdShowing = false;
                if (mPlayerView != null) {
                    if (mPlayerView.getTargetState() != 4) {
                        startPlayTimeout();
                        showPrepareLayout();
                    } else {
                        if (firstPlay) {
                            firstPlay = false;
                            AppContext.putPrefBoolean("first_play", false);
                            Glide.with(getBaseContext()).load(R.drawable.video_guide_img).into(mGuideView);
                            mGuideView.setVisibility(View.VISIBLE);
                        }
                        if (mVideoPrepareLayout != null) {
                            mVideoPrepareLayout.setVisibility(View.GONE);
                        }
                        if (mPlayerView != null) {
                            resumePlayback();
                        }
                    }
                }
                AppContext.putPrefBoolean("sp_key_is_play_video_spread_ist_tail", false);
                SoybeanHintManager.onPlayFinished(this);
                messageHandler.removeMessages(MSG_RESUME);
                messageHandler.sendEmptyMessageDelayed(MSG_RESUME, 200);

                showSkipHeadTipOnce();
                break;
            default:

                break;
        }
    }

    /**
     * Share privilege skips the pre-roll: the container is hidden and the normal prepare screen
     * takes over.
     */
    @Override
    public void onSkipWithoutVideo() {
        //获得分享特权
        mFMPasteAD.setVisibility(View.GONE);
        showPrepareLayout();
        ToastUtils.show("分享特权：免除本次片头广告");
    }

    /**
     * Only acts if the ad was still marked as showing, so a second finish call does nothing. It
     * hides the ad, gives any deferred intro-skip toast, shows the guide on first run, starts
     * playback and begins the MSG_RESUME measurement.
     */
    @Override
    public void onCountDownFinish() {
        if (pasteAdShowing) {
            pasteAdShowing = false;
            if (mFMPasteAD != null) {
                mFMPasteAD.setVisibility(View.GONE);
                if(skipHeadTip){
                    skipHeadTip = false;
                    ToastUtils.show("已为您跳过片头");
                }
            }
            if (mPlayerView != null) {
                if (firstPlay) {
                    firstPlay = false;
                    AppContext.putPrefBoolean("first_play", false);
                    Glide.with(getBaseContext()).load(R.drawable.video_guide_img).into(mGuideView);
                    mGuideView.setVisibility(View.VISIBLE);
                }
                mVideoPrepareLayout.setVisibility(View.GONE);
                resumePlayback();
                messageHandler.removeMessages(MSG_RESUME);
                messageHandler.sendEmptyMessageDelayed(MSG_RESUME, 200);
            }
            AppContext.putPrefBoolean("sp_key_is_play_video_spread_ist_tail", false);

            SoybeanHintManager.onPlayFinished(this);
        }
    }

    /**
     * Builds the device list once. Picking a device saves its friendly name as sp_key_dlna_device
     * and opens ProjectionActivity with the video and the episode list, then this player exits.
     * The index check skips the name when the list has shrunk.
     */
    private void initCastDevices() {
        deviceList = new ArrayList<>();
        deviceAdapter = new DlnaDeviceAdapter(deviceList, this);
        mDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mDeviceList.setAdapter(deviceAdapter);

        deviceAdapter.setOnItemClickListener(position -> {
            MobclickAgent.onEvent(this, "video_projection");
            Intent intent = new Intent(this, ProjectionActivity.class);
            intent.putExtra("VideoResult", movieResult);
            intent.putParcelableArrayListExtra("EpisodeList", (ArrayList)playInfoList);
            if(deviceList.size()>position){
                AppContext.putPrefString("sp_key_dlna_device", deviceList.get(position).getDevice().getDetails().getFriendlyName());
            }

            startActivity(intent);
            exitPlayer(true);
        });

        upnpController.setDeviceListener(new UpnpDeviceListener(this));
        bindCastService();
    }

    /**
     * castBound is set right after bindService is called, and onDestroy relies on it.
     */
    private void bindCastService() {
        bindService(new Intent(this, ClingUpnpService.class), castServiceConnection, BIND_AUTO_CREATE);
        castBound = true;
    }

    /**
     * Hides the controller and slides the device list in from its own width.
     */
    final void showDeviceLayout() {
        if (mediaController != null) {
            mediaController.hide(false, false);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDeviceListLayout, "translationX",
                mDeviceListLayout.getMeasuredWidth(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new DeviceShowListener(this));
        animator.start();
    }

    /**
     * Same close pattern as the other panels: a no-op when hidden, unlocks the controller and runs
     * the optional listener after the slide.
     */
    public void hideDeviceLayout(AnimatorListenerAdapter listener) {
        if (mDeviceListLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(mDeviceListLayout, "translationX",
                mDeviceListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new DeviceHideListener(this, listener));
        animator.start();
    }

    /**
     * Copies the devices known to ProjectionManager into the shared device manager and the adapter
     * list.
     */
    private void refreshDeviceList() {
        Collection<DlnaDevice> deviceCollection = ProjectionManager.getInstance().getDevices();
        DlnaDeviceManager.getInstance().setDevices(deviceCollection);
        // A null collection from ProjectionManager leaves the current list shown.
        if (deviceCollection != null) {
            deviceList.clear();
            deviceList.addAll(deviceCollection);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Local ("本地") and live ("直播") sources finish without any report. Otherwise it chooses the
     * result code, sends it, and finishes. Exceptions thrown while reporting are only logged, so
     * finish() is still reached.
     */
    public void exitPlayer(boolean retry) {
        if (msgInfo != null && msgInfo.getFrom() != null
                && ("本地".equals(msgInfo.getFrom()) || "直播".equals(msgInfo.getFrom()))) {
            finish();
            return;
        }
        // 出错次数过多、获取信息失败或未曾播放时按失败上报
        boolean reportPlayed = retry && errorCount >= maxErrorCount
                || retry && "获取视频信息失败".equals(mErrorText.getText()) && mErrorText.getVisibility() == View.VISIBLE
                || playStatus < 1 ? false : retry;
        // The conditional binds loosest: reportPlayed is false whenever errors reached
        // maxErrorCount, the "获取视频信息失败" error is visible, or playStatus is below 1, and otherwise
        // equals retry. Example: retry true, errorCount 0, playStatus 30 gives result 1;
        // errorCount 2 gives result 2, or 5 to ReportManager while the pre-roll shows.
        try {
            if (reportPlayed && msgInfo != null && playStatus > 0) {
                StatisticsManager.getInstance().report(playStatus, 1, msgInfo.getId(), msgInfo.getQkid(),
                        msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                        String.valueOf(msgInfo.getVideo_type()));
                if (isPktopEnabled()) {
                    ReportManager.getInstance().report(playStatus, 1, msgInfo.getId(), msgInfo.getQkid(),
                            msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                            String.valueOf(msgInfo.getVideo_type()), statsRetryCount);
                }
                statsRetryCount = 0;
            } else if (pasteAdShowing) {
                if (isPktopEnabled()) {
                    ReportManager.getInstance().report(playStatus, 5, msgInfo.getId(), msgInfo.getQkid(),
                            msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                            String.valueOf(msgInfo.getVideo_type()), statsRetryCount);
                }
                statsRetryCount = 0;
            } else {
                StatisticsManager.getInstance().report(playStatus, 2, msgInfo.getId(), msgInfo.getQkid(),
                        msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                        String.valueOf(msgInfo.getVideo_type()));
                if (isPktopEnabled()) {
                    ReportManager.getInstance().report(playStatus, 2, msgInfo.getId(), msgInfo.getQkid(),
                            msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                            String.valueOf(msgInfo.getVideo_type()), statsRetryCount);
                }
                statsRetryCount = 0;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        if (mVideoPlayerBreakpointADView != null) {
            mVideoPlayerBreakpointADView.release();
        }
        finish();
    }

    /**
     * Every exit clears sp_key_jump_no_video_ad, so the no-ad state from one session does not
     * carry into the next.
     */
    @Override
    public void finish() {
        AppContext.putPrefBoolean("sp_key_jump_no_video_ad", false);
        super.finish();
    }

    /**
     * Splits the episode list into pages of up to 35, one EpisodeFragment per page.
     */
    class EpisodePagerAdapter extends FragmentPagerAdapter {
        private List<EpisodeInfo> episodes = new ArrayList<>();
        private ArrayList<ArrayList<EpisodeInfo>> episodePages = new ArrayList<>();
        private int pageCount = 0;

        public EpisodePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Copies the given list, so later changes to the caller's list do not reach the pager
         * until setEpisodes is called again.
         */
        public void setEpisodes(List<EpisodeInfo> episodes) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
            splitPages();
            notifyDataSetChanged();
        }

        /**
         * Worked example with 36 episodes: 36 / 35 = 1 and remainder 1, so two pages, [0, 35) and
         * [35, 36). With 70 episodes the remainder is 0, giving two full pages. An empty list
         * gives no pages.
         */
        private void splitPages() {
            episodePages.clear();
            int bigPagesCount = episodes.size() / 35;
            int last = episodes.size() % 35;
            pageCount = bigPagesCount + (last == 0 ? 0 : 1);
            for (int i = 0; i < pageCount; i++) {
                ArrayList<EpisodeInfo> list = new ArrayList<>(episodes.subList(i * 35, (i == (pageCount - 1)) ? episodes.size() : (i + 1) * 35));
                episodePages.add(list);
            }
        }

        /**
         * Each page gets its own sublist copy.
         */
        @Override
        public Fragment getItem(int position) {
            return EpisodeFragment.newInstance(episodePages.get(position));
        }

        /**
         * Full pages are titled by their fixed range, such as "1-35". A shorter last page ends at
         * the list size, so 36 episodes give "36-36".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (episodePages.get(position).size() == 35) {
                return String.valueOf(position * 35 + 1) + "-" + String.valueOf((position + 1) * 35);
            }
            return String.valueOf(position * 35 + 1) + "-" + String.valueOf(episodes.size());
        }

        @Override
        public int getCount() {
            return episodePages.size();
        }
    }

    /**
     * Passes share results to UMShareAPI, which needs the activity result to finish its share
     * flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  //分享回调
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选集面板点选后：收起面板再播放
     */
    public void postPlayAction(Runnable action) {
        hideEpisodeLayout(null);
        // Posting runs the action on a later handler turn, after the panel's slide-out has been
        // started.
        messageHandler.post(action);
    }

    /**
     * Only the exact string "1" turns on ReportManager reporting.
     */
    public boolean isPktopEnabled() {
        return this.pktop != null && "1".equals(this.pktop);
    }

    /**
     * Keeps the controller's displayed position in step with the player's seek.
     */
    public void seekTo(int milliseconds) {
        if (mPlayerView != null) {
            mPlayerView.seekTo(milliseconds);
        }
        if (mediaController != null) {
            mediaController.setCurrentPosition(milliseconds);
        }
    }

    /**
     * Arms MSG_SHOW_CHANNEL once for 15 s, replacing any pending one. It does nothing after the
     * first successful prepare.
     */
    public void startPlayTimeout() {
        if (prepared) {
            return;
        }
        messageHandler.removeMessages(MSG_SHOW_CHANNEL);
        messageHandler.sendEmptyMessageDelayed(MSG_SHOW_CHANNEL, 15 * 1000);
    }

    /**
     * Removes a pending MSG_SHOW_CHANNEL so the channel prompt does not appear.
     */
    final void cancelChannelTip() {
        messageHandler.removeMessages(MSG_SHOW_CHANNEL);
    }

    /**
     * Shows or hides the channel tip bar. With showTip and VISIBLE, its text appears 1000 ms later
     * through an AutoTransition. Hiding does not hide text that is already visible.
     */
    public void setChannelLayoutVisibility(int visibility, boolean showTip) {
        if (ll_media_controller_channel == null) {
            return;
        }
        if (showTip && autoTransition == null) {
            autoTransition = new AutoTransition();
        }

        ll_media_controller_channel.setVisibility(visibility);
        if (showTip && visibility == View.VISIBLE) {
            final int tipDelay = 1000;
            messageHandler.postDelayed(() -> {
                TransitionManager.beginDelayedTransition(ll_media_controller_channel, autoTransition);
                tv_media_controller_channel_text.setVisibility(View.VISIBLE);
            }, tipDelay);
        }
    }

    private void onPlaybackEmpty() {
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onAdClicked() {

    }

    public void onAdHidden() {

    }

    @Override
    public void onTick2() {

    }
}

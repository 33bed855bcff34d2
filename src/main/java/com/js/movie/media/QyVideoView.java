/*
 * Plays a series episode inside a GSY standard player and layers ads, casting, channel and clarity
 * switching, screenshots, GIFs and watch history on top of it. An episode comes from a finished
 * local download or from a parse API call. selectPlayableResult and startMovie then choose a
 * stream by clarity and hand it to playWithHeaders. The inline view and the full-screen copy that
 * the player library creates are separate instances. State is copied forward in
 * startWindowFullscreen and back in clearFullscreenLayout, and getCurPlay sends work to whichever
 * copy is showing. Static flags shared by both copies track ad state, the right-ad close and the
 * casting service binding, and the lifecycle callbacks pause playback, show a pause ad and release
 * resources.
 */
package com.js.movie.media;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.DeviceDiscovery;
import com.app.movie.ErrorLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.PlayerCallback;
import com.app.movie.ProjectionManager;
import com.app.movie.R;
import com.app.movie.RoundedCornersTransformation;
import com.app.movie.StoragePaths;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrConfigInfo;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.db.help.StaticHVideoHelp;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.media.error.VideoExecption;
import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.DlnaDeviceManager;
import com.js.movie.projection.service.ClingUpnpService;
import com.js.movie.projection.ui.DlnaDeviceAdapter;
import com.js.movie.statistic.StatisticManager;
import com.js.movie.ui.BaseActivity;
import com.js.movie.ui.FullPlayActivity;
import com.js.movie.ui.ProjectionActivity;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.ui.adapter.VideoChannelAdapter;
import com.js.movie.util.AdClickHandler;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ShareHelper;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.ViewUtils;
import com.js.movie.widget.FullVideoDownListView;
import com.js.movie.widget.PasteADView;
import com.js.movie.widget.VideoPlayerBreakpointADView;
import com.js.movie.widget.media.BufferingView;
import com.js.movie.widget.media.FullShareView;
import com.js.movie.widget.media.SelectClarityView;
import com.js.movie.widget.media.TimeBatteryView;
import com.js.movie.widget.media.VideoMoreSetView;
import com.js.movie.widget.media.VideoStateTopView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GifCreateHelper;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 播放界面
 */
public class QyVideoView extends StandardGSYVideoPlayer implements DefaultLifecycleObserver {
    /**
     * Static, so the inline and full-screen players share it. bindActivity clears it when state is
     * not preserved, and while it is true showPauseAd returns without showing anything.
     */
    public static boolean sNeedReset;
    /**
     * Set true in onResume and false in onPause. Being static, it reflects the host lifecycle for
     * every instance.
     */
    static boolean mResumed;
    /**
     * Static guard shared by both player copies. bindProjectionService binds only while it is
     * false, and onDestroy unbinds only while it is true, so the service connection is bound at
     * most once.
     */
    private static boolean mServiceBound;
    /**
     * Once closeRightAd sets this, setupRightAd, loadRightAdImage and changeUiToPlayingShow keep
     * the right ad hidden. Being static, it holds across full-screen switches until
     * bindActivity(…, false) resets it.
     */
    private static boolean mRightAdClosed;
    /**
     * Paste-ad state shared by both copies. showProAd sets 738 when it starts an ad and 872
     * otherwise, closeAd returns early on 872, and onStop compares it with 290.
     */
    static int mAdType = 872;
    /**
     * Breakpoint and pause-ad state shared by both copies. showBreakpointAd and showPauseAd set
     * 738. While it is not 872, loadRightAdImage refuses to show the right ad, and the fullscreen
     * transitions move the ad view between containers.
     */
    static int mBreakpointAdType = 872;
    /**
     * One shared logger for every instance of the class.
     */
    static Logger sLogger = new Logger(QyVideoView.class);
    private ImageView mMoreButton;
    private TimeBatteryView mTimeBattery;
    private ImageView mFullscreenIcon;
    FullShareView mShareView;
    VideoMoreSetView mMoreSetView;
    VideoStateTopView mStateTopView;
    private ImageView mGuideImage;
    FullVideoDownListView mDownListView;
    LinearLayout mSearchDeviceLayout;
    LinearLayout mChannelListLayout;
    private RecyclerView mChannelRecycler;
    private VideoPlayerBreakpointADView mBreakpointAdView;
    FrameLayout mBreakpointAdContainer;
    private SelectClarityView mClaritySelectView;
    LinearLayout mChannelControllerLayout;
    private TextView mChannelControllerText;
    ImageView mBottomAdImage;
    private ImageView mRightAdImage;
    View mRightAdLayout;
    private View mRightAdCloseButton;
    private View mRightBarLayout;
    View mCaptureButton;
    private View mTakeGifButton;
    View mGifLayout;
    public String mSeriesId;
    TextView mGifTagText;
    private int mClarityType;
    ImageView mGifTagImage;
    ProgressBar mLoadingBar;
    View mGuideLayout;
    /**
     * 轮播图片的索引
     */
    int mRightAdIndex;
    /**
     * Mid-roll ad config captured by resetBreakpointCount. It stays null when the ad config has no
     * playing entry, and then showBreakpointAd never triggers.
     */
    private AdInfo mBreakpointInfo;
    /**
     * Bottom full-screen ad returned by the ad provider. It is copied between inline and
     * full-screen instances so that showBottomAd can reuse it without a new request.
     */
    YrAdInfo mBottomAdInfo;
    /**
     * Index into the bottom ad's resources that the click handler reads when the user taps.
     * showBottomAd resets it to 0 when it starts a rotation.
     */
    int mBottomAdIndex;
    /**
     * Holds the resource list only when showBottomAd starts a timed rotation, meaning more than
     * one image and a positive show time.
     */
    List<YrResourceInfo> mBottomAdResources;
    /**
     * Right-corner full-screen ad. setupRightAd and loadRightAdImage both return early while it is
     * null or has no resources.
     */
    YrAdInfo mRightAdInfo;
    GifCreateHelper mGifHelper;
    /**
     * While true on the current player, onClickUiToggle ignores taps so the guide overlay is not
     * hidden behind the controls.
     */
    boolean mGuideShown;
    DlnaDeviceAdapter mDeviceAdapter;
    public int mEpisodeIndex;
    private int mFromType;
    public boolean mOrientationEnabled;
    /**
     * Set through setPlay. onConfigChanged enters or leaves full screen on rotation only after
     * this is true.
     */
    private boolean mPlayStarted;
    public MovieResult mMovieResult;
    /**
     * Makes loadFullScreenAds request the bottom and right ads once. It is copied to and from the
     * full-screen instance so the ads are not requested again on each switch.
     */
    private boolean mInitDone;
    ProgressBar mBrightnessBar;
    //投屏相关
    LinearLayout mDeviceListLayout;
    RecyclerView mDeviceRecycler;
    List<DlnaDevice> mDeviceList;
    /**
     * Selects between the first-time path in onProjectionClick (start the search and bind the
     * service) and the later path (refresh the list and slide it in).
     */
    boolean mDeviceSearched;
    /**
     * Besides being exposed to callers, it must be non-null for bindProjectionService to bind the
     * casting service.
     */
    QyVideoListener mQyVideoListener;
    /**
     * External callback stored by setVideoAllCallBack. The base player's own callback field is
     * replaced with a forwarder that holds this instance.
     */
    PlayerCallback mAllCallBack;
    PasteADView mPasteAdView;
    private ImageView mNextButton;
    private OrientationUtils mOrientationUtils;
    BaseActivity mActivity;
    private ImageView mProjectionButton;
    private Transition mChannelTransition;
    private VideoChannelAdapter mChannelAdapter;
    private TextView mSelectText;
    MovieResult mCurrentResult;
    private FrameLayout mPasteAdLayout;
    MovieResult.MsgInfo mMsgInfo;
    private TextView mClarityText;
    private List<EpisodeInfo> mEpisodeList;
    private TextView mSourceText;
    private String mSeriesName;
    private TextView mDeviceIdText;
    private String mEpisodeSource;
    private ImageView mDownButton;
    private final int mDelayTime = 1000;
    /**
     * Starts at -1 so that the first channel switch in showChannelList pre-increments it to 0 and
     * uses the first active source.
     */
    int mChannelIndex = -1;
    /**
     * Label shown in mSourceText. setMovieData rebuilds it from the result's source.
     * onProjectionClick compares it with the local label to refuse casting downloaded files.
     */
    String mSourceLabel = "来源：网络";
    /**
     * Seconds before message 64 fires in the preparing and buffering states. onCreate reads it
     * from preferences with a default of 10, and it is copied to the full-screen instance.
     */
    int mBlockingTime = 10;
    /**
     * Loaded from the "first_play" preference in bindActivity. showFirstGuide clears the flag and
     * the preference, so the guide image appears once per install.
     */
    private boolean mFirstPlay = true;
    /**
     * When true, startMovie skips the network-type check and plays at once. It is copied between
     * the inline and full-screen instances.
     */
    boolean mSkipNetworkCheck = false;
    /**
     * Latch that lets the mid-roll ad fire at most once per started stream. startMovie clears it
     * and showBreakpointAd sets it.
     */
    private boolean mBreakpointTriggered = false;
    //是否支持投屏
    private boolean mProjectionSupported = true;
    /**
     * Copied to and from the full-screen instance along with the other ad state. The shown methods
     * do not otherwise read it.
     */
    int mAdIndex = 0;
    //动图时长
    int mGifDuration = 0;
    /**
     * Each instance owns its own handler, so the inline and full-screen players cancel delayed
     * messages on both handlers where that matters. It receives message 64 (stall timeout), 1000
     * (right ad rotation), 1001 (bottom ad rotation) and 621, 717 and 900.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new VideoHandler(this);
    /**
     * When false, setChannelVisibility shows the channel button without the delayed text reveal.
     */
    boolean mAnimateChannel = true;
    DeviceDiscovery mDlnaManager = new DeviceDiscovery();
    /**
     * Kept per instance, but binding and unbinding go through getCurPlay().mServiceConnection so
     * that the same connection object is used for both.
     */
    private ServiceConnection mServiceConnection = new VideoServiceConnection(this);
    /**
     * Listener objects are rebound to whichever player currently holds the shared paste and
     * breakpoint ad views during fullscreen switches.
     */
    private PasteADView.PasteADListener mPasteAdListener = new PasteAdEventHandler(this);
    private VideoPlayerBreakpointADView.BreakpointAdCallback mBreakpointAdListener = new BreakpointAdHandler(this);

    public QyVideoView(Context context) {
        super(context);
    }

    public QyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Convenience overload that passes an empty source string to the parse API.
     */
    public void playEpisode(String seriesId, int index, boolean showAd) {
        playEpisodeWithSource(seriesId, index, showAd, "");
    }

    /**
     * 通过指定的播放源来加载播放信息
     *
     * @param seriesId 剧集id
     * @param index    集数
     * @param showAd   是否显示前贴广告
     * @param source   播放源
     */
    public void playEpisodeWithSource(final String seriesId, final int index, final boolean showAd, String source) {
        // Cleared so that closeAd does not resume playback before the new stream reports that it
        // is prepared.
        mHadPrepared = false;
        // Reports the series name and episode index as an analytics event before resolving the
        // episode.
        Map<String, String> maps = new HashMap<>();
        maps.put("video_info", mSeriesName + ":" + index);
        MobclickAgent.onEvent(mActivity, "open_native_video", maps);

        // Looks up a download record keyed by series id and episode index as strings. Only state 3
        // takes the local path. Any other state, or no record, goes to the network parse.
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique("" + seriesId, "" + index);
        if (downloadVideoInfo != null && downloadVideoInfo.getDownloadState() == 3) {
            //有下载视频
            MovieResult movieResult = new MovieResult();
            MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
            msgInfo.setTitle(downloadVideoInfo.getTitle());
            msgInfo.setPic(downloadVideoInfo.getPicUrl());
            msgInfo.setIndex(downloadVideoInfo.getEpisode());
            msgInfo.setId(downloadVideoInfo.getVideoId());
            // This source value makes setMovieData show the local label, which onProjectionClick
            // later uses to refuse casting.
            msgInfo.setFrom("本地");
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            // The file path is stored as the HD url so that selectPlayableResult's HD check passes
            // and playback starts from disk.
            movieInfo.setUrl(downloadVideoInfo.getFilePath());
            msgInfo.setHD(movieInfo);
            movieResult.setMsg(msgInfo);
            selectPlayableResult(movieResult);
            // The pre-roll ad is requested right after local playback starts. On the network path,
            // ParserResultObserver receives showAd instead.
            if (showAd) {
                showProAd();
            }
        } else {
            //解析视频
            MovieApi2 movieApi = ApiFactory.create(MovieApi2.class);
            // The parse request runs on the IO scheduler and is observed on the main thread,
            // because the observer updates views and starts playback.
            movieApi.parseVideo("" + seriesId, "" + index, source)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ParserResultObserver(this, seriesId, index, showAd));
        }
    }

    /**
     * 加载全屏底部广告
     */
    private void loadFullScreenBottomAd() {
        // A bottom ad is requested only when the config exists and its full-screen-bottom slot id
        // is positive. The result arrives in BottomAdInfoObserver.
        YrConfigInfo config = AppContext.getInstance().getYrConfigInfo();
        if (config != null && config.getFullScreenBottom() > 0) {
            ProviderHolder.getInstance().getAlternate().getAdInfo(config.getFullScreenBottom())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BottomAdInfoObserver(this));
        }
    }

    /**
     * 选择播放地址
     *
     * @param movieResult 解析结果
     */
    final void selectPlayableResult(MovieResult movieResult) {
        // Looks up the saved watch history for this video id before setMovieData replaces the
        // current result.
        HVideoBean hVideoResult = HVideoHelp.HELP.loadOneId(String.valueOf(movieResult.getMsg().getId()));
        // Must run before the index comparison below, because that comparison reads
        // mCurrentResult, which this call sets to movieResult.
        setMovieData(movieResult);
        MovieResult.MsgInfo msgInfo = movieResult.getMsg();
        if (msgInfo != null) {
            // Resume position is restored only when the stored history belongs to the same episode
            // index. For example, if history is for index "3" and index "4" is loaded, playback
            // starts from the beginning.
            if (hVideoResult != null && hVideoResult.getIndex().equals(mCurrentResult.getMsg().getIndex())) {
                msgInfo.setLastDuration((int) hVideoResult.getP_index());
            }
            // Front types 1 and 2 both pass the result to the host activity. Type 1 stops here
            // without playing, and type 2 continues to stream selection.
            if (msgInfo.getFrontType() == 1 || msgInfo.getFrontType() == 2) {
                if (mActivity instanceof VideoDesActivity) {
                    ((VideoDesActivity) mActivity).handleMovieResult(movieResult);
                } else if (mActivity instanceof FullPlayActivity) {
                    ((FullPlayActivity) mActivity).setMovieResult(movieResult);
                }
                if (msgInfo.getFrontType() == 1) {
                    //只交给页面处理，不播放视频
                    return;
                }
            }
            // Plays as soon as one of HD, SD or SuperHD has a non-empty url, checked in that
            // order. startMovie then makes its own choice through selectMovieInfo on filterMove.
            if (msgInfo.getHD() != null && !StringUtils.isEmpty(msgInfo.getHD().getUrl())) {
                startMovie(movieResult);
                return;
            }
            if (msgInfo.getSD() != null && !StringUtils.isEmpty(msgInfo.getSD().getUrl())) {
                startMovie(movieResult);
                return;
            }
            if (msgInfo.getSuperHD() != null && !StringUtils.isEmpty(msgInfo.getSuperHD().getUrl())) {
                startMovie(movieResult);
                return;
            }
        }
        // Reached when msg is null or none of the three clarities has a url. The error code 202
        // goes through handleError, which switches the top state view.
        handleError(new VideoExecption(202, "解析没有对应清晰度资源"));
    }

    public void playResult(MovieResult movieResult) {
        // Routes the result to the full-screen copy when one exists, so the visible player starts
        // it.
        getCurPlay().startMovie(movieResult);
    }

    /**
     * 播放具体视频
     *
     * @param movieResult 播放数据
     */
    public void startMovie(MovieResult movieResult) {
        // Auto-rotation stays off while a new stream starts. closeAd re-enables it when rotation
        // is allowed.
        if (getOrientationUtils() != null) {
            getOrientationUtils().setEnable(false);
        }
        mMovieResult = movieResult;
        // Clearing the latch lets the mid-roll ad trigger again for this stream.
        mBreakpointTriggered = false;
        MovieResult.MsgInfo movieInfo = movieResult.getMsg();
        if (movieInfo != null) {
            try {
                // A null index parses as -1. A non-numeric index such as "SP" throws, is logged
                // and falls back to 0.
                mEpisodeIndex = Integer.valueOf(movieInfo.getIndex() == null ? "-1" : movieInfo.getIndex());
            } catch (Exception ignore) {
                ErrorLogger.log(ignore);
                mEpisodeIndex = 0;
            }
        }
        //加锁视频
        if (movieInfo != null && movieInfo.isLock()) {
            // A locked video only shows state 234 in the top view and never reaches stream
            // selection.
            mStateTopView.setType(234);
            return;
        }
        //移动网络下先提示
        if (!mSkipNetworkCheck) {
            // Network types 2 through 5 stop here with state 571 unless mSkipNetworkCheck is set.
            // The type is queried again for each comparison.
            if (NetworkUtils.getNetWorkType(getContext()) == 4
                    || NetworkUtils.getNetWorkType(getContext()) == 3
                    || NetworkUtils.getNetWorkType(getContext()) == 2
                    || NetworkUtils.getNetWorkType(getContext()) == 5) {
                mStateTopView.setType(571);
                return;
            }
        }
        // Keeps the detail activity's episode selection in step with the index parsed above.
        if (mActivity instanceof VideoDesActivity) {
            ((VideoDesActivity) mActivity).selectEpisode(mEpisodeIndex);
        }
        //获取默认可用播放地址
        MovieResult.MovieInfo movie = selectMovieInfo(movieResult.getMsg().filterMove());
        // When no clarity key is present, selectMovieInfo returns null and nothing plays or
        // reports an error.
        if (movie != null) {
            // Casting is allowed only for streams without request headers, and it is turned off
            // entirely on devices whose brand matches isMeizuDevice.
            mProjectionSupported = movie.getHeader() == null || movie.getHeader().isEmpty();
            if (isMeizuDevice()) {
                mProjectionSupported = false;
            }
            playWithHeaders(movie.getUrl(), movie.getHeader(), movie.getType());
        }
    }

    /**
     * 滑动改变音量或进度
     * 重写是解决全屏和半屏的宽高不对等的问题
     *
     * @param deltaX 滑动X变量
     * @param deltaY 滑动Y变量
     * @param y      触摸时Y坐标
     */
    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // In landscape the screen width and height fields are swapped so that the gesture
        // distances are measured along the axes the user sees.
        int curWidth = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenHeight : mScreenWidth;
        int curHeight = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenWidth : mScreenHeight;

        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            // A swipe across the full width moves 600000 ms (ten minutes) at seek ratio 1. For
            // example, a 192 px swipe on a 1920 px width from 60000 ms seeks to 120000 ms. Only
            // the upper bound is clamped, to the duration.
            mSeekTimePosition = (int) (mDownPosition + 600000.0F * deltaX / curWidth / mSeekRatio);
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration;
            }
            String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);

            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
        } else if (mChangeVolume) {
            // deltaY is negated so that an upward swipe (negative deltaY) raises the volume.
            deltaY = -deltaY;
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A swipe over one third of the height covers the full volume range. With a maximum of
            // 15, a height of 1080 and 360 px up, deltaV = 15*360*3/1080 = 15.
            int deltaV = (int) (max * deltaY * 3 / curHeight);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
            //dialog中显示百分比
            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / curHeight);
            showVolumeDialog(-deltaY, volumePercent);
        } else if (mBrightness) {
            // Brightness changes only after the move passes mThreshold. mDownY is then reset so
            // the next delta is measured from here and not from the original touch.
            if (Math.abs(deltaY) > mThreshold) {
                float percent = (-deltaY / curHeight);
                onBrightnessSlide(percent);
                mDownY = y;
            }
        }
    }

    /**
     * Refreshes the clarity panel and label first, so that the mClarityType chosen by
     * selectMovieInfo or switchClarity is shown before playback starts.
     */
    public void playWithHeaders(String url, Map<String, String> header, int type) {
        syncClarityUi();
        // The video type must be set on the shared manager before setUp and startPlayLogic create
        // the player for this url.
        GSYVideoManager.instance().setVideoType(mContext, type);
        setUp(url, false, null, header, getVideoTitle());
        startPlayLogic();
    }

    /**
     * 切换渠道并重新获取播放地址
     */
    public void switchChannel(final String videoId, final String index, int from) {
        // Without a network connection it shows a toast and returns before calling the API.
        sLogger.error("switchChanel: id=" + videoId + "   index=" + index + "   channel" + from);
        if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())) {
            ToastUtils.show("无法连接网络，检查网络设置");
            return;
        }
        MovieApi2 movieApi2 = ApiFactory.create(MovieApi2.class);
        // The parse call is bound through AutoDispose to the activity lifecycle, so the result is
        // dropped once the activity is gone. ParserObserver receives it.
        movieApi2.parseVideoWithIndex(videoId, index, from).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity)))
                .subscribe(new ParserObserver(this));
    }

    /**
     * 切换清晰度
     *
     * @param code   清晰度标识
     * @param notify 清晰度数字标识
     */
    public void switchClarity(String code, int notify) {
        // Switches only when the filtered stream map contains the code. The current position is
        // saved as lastDuration so the new stream can resume from there.
        if (mMsgInfo != null && mMsgInfo.filterMove() != null && mMsgInfo.filterMove().containsKey(code)) {
            mClarityType = notify;
            int currentPosition = getPlayPosition();
            mMsgInfo.setLastDuration(currentPosition);
            MovieResult.MovieInfo movieInfo = mMsgInfo.filterMove().get(code);
            playWithHeaders(movieInfo.getUrl(), movieInfo.getHeader(), movieInfo.getType());
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library creates the full-screen copy. This override copies casting, ad, orientation
        // and episode state into it, then rebinds the shared ad views to the copy's listeners.
        QyVideoView gsyVideoPlayer = (QyVideoView) super.startWindowFullscreen(context, actionBar, statusBar);
        gsyVideoPlayer.mProjectionSupported = mProjectionSupported;
        gsyVideoPlayer.updateProjectionVisibility();
        gsyVideoPlayer.mRightAdIndex = mRightAdIndex;
        gsyVideoPlayer.mBottomAdIndex = mBottomAdIndex;
        gsyVideoPlayer.mRightAdInfo = mRightAdInfo;
        gsyVideoPlayer.mBottomAdInfo = mBottomAdInfo;
        gsyVideoPlayer.mInitDone = mInitDone;
        gsyVideoPlayer.mOrientationEnabled = mOrientationEnabled;
        // Runs on the copy, which has just received mInitDone, so the ads are fetched only if this
        // instance never fetched them.
        gsyVideoPlayer.loadFullScreenAds();

        // These calls act on the inline instance. They restore its controls and close gesture
        // dialogs that could otherwise stay open behind the full-screen window.
        showAllControls();
        dismissProgressDialog();
        dismissBrightnessDialog();
        dismissVolumeDialog();
        //新手指引
        if (mGuideImage.getVisibility() == View.VISIBLE) {
            // A guide still visible inline is shown again on the full-screen copy. Dismissing it
            // then calls showGuideOnce, which shows the full-screen guide layout once per install.
            gsyVideoPlayer.mGuideImage.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(R.drawable.video_guide_img).into(gsyVideoPlayer.mGuideImage);
            gsyVideoPlayer.mGuideImage.setOnClickListener(v -> {
                animateGuideHide(gsyVideoPlayer.mGuideImage);
                showGuideOnce();
            });
        } else {
            gsyVideoPlayer.mGuideImage.setVisibility(GONE);
            showGuideOnce();
        }
        //贴片广告
        gsyVideoPlayer.mPasteAdView = mPasteAdView;
        // The paste ad view is shared between instances, so its listener is pointed at the copy's
        // listener so that ad events reach the visible player.
        if (gsyVideoPlayer.mPasteAdView != null) {
            gsyVideoPlayer.mPasteAdView.setOnPasteADViewListener(gsyVideoPlayer.mPasteAdListener);
        }
        // The breakpoint ad view is created lazily and registered as a lifecycle observer of the
        // activity, here and in showBreakpointAd and showPauseAd.
        if (mBreakpointAdView == null) {
            mBreakpointAdView = new VideoPlayerBreakpointADView(getContext());
            if (mActivity != null) {
                mActivity.getLifecycle().addObserver(mBreakpointAdView);
            }
        }

        gsyVideoPlayer.mBreakpointTriggered = mBreakpointTriggered;
        // Only a visible breakpoint ad whose view is attached somewhere is moved. The old parent
        // is cleared and the view is added to the copy's container, which is resized by
        // layoutBreakpointAd. The right ad is hidden while it shows.
        if (mBreakpointAdContainer.getVisibility() == VISIBLE && mBreakpointAdType != 872
                && mBreakpointAdView.getParent() != null) {
            //将插播广告移到全屏界面
            ViewGroup parent = (ViewGroup) mBreakpointAdView.getParent();
            parent.removeAllViews();
            gsyVideoPlayer.mBreakpointAdContainer.setVisibility(VISIBLE);
            gsyVideoPlayer.mRightAdLayout.setVisibility(GONE);
            gsyVideoPlayer.mBreakpointAdContainer.addView(mBreakpointAdView);
            gsyVideoPlayer.layoutBreakpointAd();
        } else {
            gsyVideoPlayer.mBreakpointAdContainer.setVisibility(GONE);
        }
        // The lock button and device id are visible only in the full-screen copy.
        gsyVideoPlayer.mLockScreen.setVisibility(View.VISIBLE);
        gsyVideoPlayer.mDeviceIdText.setVisibility(View.VISIBLE);
        //设置View状态
        gsyVideoPlayer.mOrientationUtils = mOrientationUtils;
        gsyVideoPlayer.mFromType = mFromType;
        gsyVideoPlayer.setMovieData(mCurrentResult);
        // Passing true lets the copy show the next and select buttons when there is more than one
        // episode.
        gsyVideoPlayer.setEpisodeListAndUI(mEpisodeList, true);
        gsyVideoPlayer.mQyVideoListener = mQyVideoListener;
        gsyVideoPlayer.mBreakpointAdView = mBreakpointAdView;
        gsyVideoPlayer.mBreakpointAdView.setOnVideoPlayerBreakpointADListener(gsyVideoPlayer.mBreakpointAdListener);
        // preserveState true keeps the static ad flags and skips the pre-roll ad and initial state
        // view that a fresh bind would trigger.
        gsyVideoPlayer.bindActivity(mActivity, true);
        gsyVideoPlayer.setEpisodeList(mSeriesId, mSeriesName, mEpisodeSource, mEpisodeList);
        gsyVideoPlayer.mTimeBattery.refreshTime();
        gsyVideoPlayer.mBlockingTime = mBlockingTime;
        gsyVideoPlayer.mEpisodeIndex = mEpisodeIndex;
        gsyVideoPlayer.mSourceLabel = mSourceLabel;
        gsyVideoPlayer.mSourceText.setText(mSourceLabel);
        gsyVideoPlayer.mSkipNetworkCheck = mSkipNetworkCheck;
        gsyVideoPlayer.mClarityType = mClarityType;
        gsyVideoPlayer.mAdIndex = mAdIndex;
        // Copies the inline top-state view's type when it is showing. Otherwise the copy's state
        // view is hidden.
        if (mStateTopView.getVisibility() == View.VISIBLE) {
            gsyVideoPlayer.setViewType(mStateTopView.getViewStateType());
        } else {
            gsyVideoPlayer.mStateTopView.setVisibility(View.GONE);
        }
        gsyVideoPlayer.syncClarityUi();
        return gsyVideoPlayer;
    }

    /**
     * Runs once per install through the "sp_key_video_guide" preference. It pauses playback, stops
     * the control auto-hide timer and shows the guide layout on the current player until it is
     * tapped.
     */
    private void showGuideOnce() {
        //显示新手指引
        if (!AppContext.getPrefBoolean("sp_key_video_guide", false)) {
            AppContext.putPrefBoolean("sp_key_video_guide", true);
            getCurPlay().mGuideShown = true;
            // Pausing can throw if the player is not ready. The error is logged and the UI is
            // still moved to the pause state.
            try {
                onVideoPause();
            } catch (Exception ignored) {
                ErrorLogger.log(ignored);
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
            getCurPlay().cancelDismissControlViewTimer();
            getCurPlay().mGuideLayout.setVisibility(VISIBLE);
            getCurPlay().mGuideLayout.setOnClickListener(new PlayClickListener(this));
        }
    }

    @Override
    protected void clearFullscreenLayout() {
        // Reverses startWindowFullscreen. The full-screen instance is found in the activity's
        // content view by the library's full-screen id, and its state is copied back before the
        // base class finishes tearing it down.
        super.clearFullscreenLayout();
        //下载列表退出
        mDownListView.hide();
        // The inline player goes back to its reduced control set.
        hideAllControls();
        //获取全屏视频体
        QyVideoView decorView = (QyVideoView) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content).findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (decorView != null) {
            // Removes the copy's pending right-ad rotation message so it cannot fire for a view
            // that is leaving.
            decorView.removeGifTimeout();
            mRightAdIndex = decorView.mRightAdIndex;
            mBottomAdIndex = decorView.mBottomAdIndex;
            mInitDone = decorView.mInitDone;
            mRightAdInfo = decorView.mRightAdInfo;
            mBottomAdInfo = decorView.mBottomAdInfo;
            mProjectionSupported = decorView.mProjectionSupported;
            mEpisodeIndex = decorView.mEpisodeIndex;
            mSourceLabel = decorView.mSourceLabel;
            mSkipNetworkCheck = decorView.mSkipNetworkCheck;
            mClarityType = decorView.mClarityType;
            // The paste ad view may have been created while in full screen, so the reference is
            // taken back here.
            mPasteAdView = decorView.mPasteAdView;
            mAdIndex = decorView.mAdIndex;
            //全屏状态下调节进度，亮度和声音要关掉，否者在清除全屏时会弹出来
            decorView.dismissProgressDialog();
            decorView.dismissBrightnessDialog();
            decorView.dismissVolumeDialog();
            // The shared ad views were pointed at the copy's listeners, so they are pointed back
            // at this instance's listeners.
            if (mPasteAdView != null) {
                mPasteAdView.setOnPasteADViewListener(mPasteAdListener);
            }
            if (mBreakpointAdView != null) {
                mBreakpointAdView.setOnVideoPlayerBreakpointADListener(mBreakpointAdListener);
            }
            // A visible breakpoint ad is moved from the full-screen container back into the inline
            // container. The move happens only when its parent is a FrameLayout. Otherwise the
            // inline container is hidden.
            if (mBreakpointAdType != 872 && decorView.mBreakpointAdContainer.getVisibility() == VISIBLE) {
                //将插播广告移回小屏界面
                ViewParent container = mBreakpointAdView.getParent();
                if (container != null && container instanceof FrameLayout) {
                    ((FrameLayout) container).removeAllViews();
                    mBreakpointAdContainer.addView(mBreakpointAdView);
                    mBreakpointAdContainer.setVisibility(VISIBLE);
                    mRightAdLayout.setVisibility(GONE);
                    layoutBreakpointAd();
                }
            } else {
                mBreakpointAdContainer.setVisibility(GONE);
            }
            // Carries the mid-roll latch back so that a mid-roll ad already shown in full screen
            // does not trigger again inline.
            mBreakpointTriggered = decorView.mBreakpointTriggered;
            if (decorView.mStateTopView.getVisibility() == View.VISIBLE) {
                setViewType(decorView.mStateTopView.getViewStateType());
            } else {
                mStateTopView.setVisibility(View.GONE);
            }
            // A guide dismissed in full screen stays dismissed inline. A visible one is left as it
            // was.
            if (decorView.mGuideImage.getVisibility() != View.VISIBLE) {
                mGuideImage.setVisibility(GONE);
            }
        }
    }

    /**
     * Follows device rotation only after setPlay(true). Landscape opens full screen if it is not
     * already open, and portrait closes it if it is.
     */
    public void onConfigChanged(Configuration newConfig) {
        if (mPlayStarted && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen()) {
                startWindowFullscreen(mActivity, true, true);
            }
        } else if (mPlayStarted && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isIfCurrentIsFullscreen()) {
                clearFullscreenLayout();
            }
        }
    }

    /**
     * 全屏模式时启动底部轮播广告和右下广告
     */
    public void loadFullScreenAds() {
        // mInitDone makes the two network requests run once per player state. Later calls only
        // restart the display of ad data already loaded.
        if (!mInitDone) {
            mInitDone = true;
            //加载底部广告
            loadFullScreenBottomAd();
            //加载右下广告
            loadFullScreenRightAd();
        }
        // Removes pending bottom (1001) and right (1000) rotation messages before the setup calls
        // below schedule new ones, so that no two rotations run at once.
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1000);
        setupRightAd();
        showBottomAd();
    }

    /**
     * Returns when the user closed the right ad or no resources are loaded.
     */
    final void setupRightAd() {
        if (mRightAdClosed || mRightAdInfo == null
                || mRightAdInfo.getResourceInfos() == null || mRightAdInfo.getResourceInfos().size() <= 0) {
            return;
        }
        // INVISIBLE is used instead of VISIBLE or GONE because loadRightAdImage refuses a GONE
        // layout. The image listener can then reveal it once the picture loads.
        mRightAdLayout.setVisibility(View.INVISIBLE);
        mRightAdCloseButton.setOnClickListener(view -> closeRightAd());
        loadRightAdImage();
    }

    final void showBottomAd() {
        // Returns when the activity context is missing or destroyed, so that Glide is not started
        // on a dead activity.
        if (getActivityContext() == null || ((Activity) getActivityContext()).isDestroyed()) {
            return;
        }
        if (mBottomAdInfo != null && mBottomAdInfo.getResourceInfos() != null && mBottomAdInfo.getResourceInfos().size() > 0) {
            //加载底部广告
            List<YrResourceInfo> resourceInfos = mBottomAdInfo.getResourceInfos();
            // The first resource is shown at once. When more than one is present, the handler
            // rotates through the rest.
            YrResourceInfo yrResourceInfo = resourceInfos.get(0);
            if (yrResourceInfo != null) {
                mBottomAdImage.setVisibility(VISIBLE);
                Glide.with(getActivityContext())
                        .load(yrResourceInfo.getAdImg())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(new RoundedCornersTransformation(getActivityContext(), 4.5f)))
                        .listener(new AdImageRequestListener(this, yrResourceInfo))
                        .into(mBottomAdImage);
                mBottomAdImage.setTag(R.id.video_bottom_ad, mBottomAdInfo);
                // The click reads mBottomAdIndex at tap time, so it opens and reports whichever
                // image the rotation is showing. The size check stops a stale index from going out
                // of bounds.
                mBottomAdImage.setOnClickListener(view -> {
                    YrAdInfo tag = (YrAdInfo) view.getTag(R.id.video_bottom_ad);
                    if (tag != null && tag.getResourceInfos().size() > mBottomAdIndex) {
                        //处理点击跳转事件
                        AdClickHandler.handleAdClick(mActivity,
                                tag,
                                tag.getResourceInfos().get(mBottomAdIndex).getAdId());
                        //上报广告点击
                        StatisticManager.getInstance().addClick(tag.getResourceInfos().get(mBottomAdIndex).getAdId());
                    }
                });
                // Rotation starts only for a positive show time and two or more images. For
                // example, a show time of 5 schedules message 1001 after 5000 ms.
                if (mBottomAdInfo.getImageShowTime() > 0 && resourceInfos.size() > 1) {
                    mBottomAdResources = resourceInfos;
                    mBottomAdIndex = 0;
                    mHandler.sendEmptyMessageDelayed(1001, mBottomAdInfo.getImageShowTime() * 1000);
                }
            }
        }
    }

    /**
     * Requests the right-corner ad only when the config exists and the slot id is positive.
     * AdInfoObserver receives the result on the main thread.
     */
    private void loadFullScreenRightAd() {
        //加载右下广告
        YrConfigInfo config = AppContext.getInstance().getYrConfigInfo();
        if (config != null && config.getFullScreenRight() > 0) {
            ProviderHolder.getInstance().getAlternate().getAdInfo(config.getFullScreenRight())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdInfoObserver(this));
        }
    }

    /**
     * Returns when the activity is gone, the ad was closed, the layout is GONE, no ad is loaded or
     * a breakpoint ad is active (type not 872), so the two ads never overlap.
     */
    final void loadRightAdImage() {
        if (getActivityContext() == null || ((Activity) getActivityContext()).isDestroyed()
                || mRightAdClosed || mRightAdLayout.getVisibility() == GONE
                || mRightAdInfo == null || mBreakpointAdType != 872) {
            return;
        }
        //设置广告点击
        mRightAdLayout.setTag(mRightAdInfo);
        // The ad is kept as the view tag and the current mRightAdIndex is read on tap, so the
        // click matches the image on screen.
        mRightAdLayout.setOnClickListener(v -> {
            YrAdInfo adBean = (YrAdInfo) v.getTag();
            if (adBean != null && adBean.getResourceInfos().size() > mRightAdIndex) {
                //处理点击跳转事件
                AdClickHandler.handleAdClick((Activity) getActivityContext(),
                        adBean,
                        adBean.getResourceInfos().get(mRightAdIndex).getAdId());
                //上报广告点击
                StatisticManager.getInstance().addClick(adBean.getResourceInfos().get(mRightAdIndex).getAdId());
            }
        });
        List<YrResourceInfo> resourceInfos = mRightAdInfo.getResourceInfos();
        if (resourceInfos != null && resourceInfos.size() > 0) {
            // An index past the end wraps to the first image. With three resources, index 3
            // becomes 0.
            if (resourceInfos.size() <= mRightAdIndex) {
                mRightAdIndex = 0;
            }
            if (resourceInfos.get(mRightAdIndex) == null) {
                return;
            }
            Glide.with(getActivityContext())
                    .load(resourceInfos.get(mRightAdIndex).getAdImg())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .transform(new RoundedCornersTransformation(getActivityContext(), 4.5f)))
                    .listener(new AdImageListListener(this, resourceInfos))
                    .into(mRightAdImage);
            // The next image is scheduled through message 1000 only when there is more than one.
            // The delay is the show time in seconds times 1000.
            if (resourceInfos.size() > 1) {
                mHandler.sendEmptyMessageDelayed(1000, mRightAdInfo.getImageShowTime() * 1000);
            }
        }
    }

    /**
     * Removes pending message 1000, which loadRightAdImage schedules for right-ad rotation.
     */
    private void removeGifTimeout() {
        mHandler.removeMessages(1000);
    }

    private void closeRightAd() {
        // The static flag keeps the right ad closed in both inline and full-screen players until a
        // fresh bindActivity.
        mRightAdClosed = true;
        ViewUtils.fadeOut(mRightAdLayout);
    }

    /**
     * 退出全屏
     *
     * @return 是否退出了全屏
     */
    public boolean exitFullscreenMode() {
        // Returns false without an activity. Otherwise orientation is returned to portrait first,
        // and the result of the library's full-window exit is passed on.
        if (mActivity == null) {
            return false;
        }
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        return GSYVideoManager.backFromWindowFull(mActivity);
    }

    public void checkVolumeLevel(Context context) {
        //系统音量过低时提示
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The float maximum makes this a fractional ratio. With a maximum of 15, volume 0 gives 0
        // and shows the toast, and volume 1 gives 0.067 and does not.
        float SystemVolPercent = volume / maxVolume;
        if (SystemVolPercent < 0.05) {
            ToastUtils.show("音量调大才能听到哦");
        }
    }

    @Override
    protected void init(Context context) {
        // The base init inflates getLayoutId. The GIF helper and view lookups must come after it,
        // and bindListeners must follow bindViews because it uses the views found there.
        super.init(context);
        initGifHelper();
        bindViews();
        // The device id text is filled from the device UUID once, when the view is created.
        if (mDeviceIdText != null) {
            mDeviceIdText.setText(DeviceUtils.getDeviceUuid(context));
        }
        if (mTimeBattery != null) {
            mTimeBattery.refreshTime();
        }
        bindListeners();
    }

    /**
     * Attaches the view to its host activity and configures the base player. With preserveState
     * false, the shared static ad flags are reset, the pre-roll ad is requested and state 420 is
     * shown. startWindowFullscreen passes true to keep the running state.
     */
    public void bindActivity(BaseActivity activity, boolean preserveState) {
        mActivity = activity;
        if (!preserveState) {
            mBreakpointAdType = 872;
            mAdType = 872;
            mRightAdClosed = false;
            sNeedReset = false;
        }
        // OrientationUtils is created once per instance and starts disabled. closeAd and the
        // capture and GIF flows enable it only when mOrientationEnabled is set.
        if (mOrientationUtils == null) {
            mOrientationUtils = new OrientationUtils(mActivity, this);
            //默认不自动旋屏
            mOrientationUtils.setEnable(false);
        }

        mFirstPlay = AppContext.getPrefBoolean("first_play", true);
        // Runs each bind so that the daily mid-roll counter is reset on a new day before any
        // progress update can trigger the ad.
        resetBreakpointCount();
        // The player keeps its media when audio focus is lost, and touch gestures are enabled with
        // the library's automatic rotation and landscape lock turned off.
        setReleaseWhenLossAudio(false);
        setNeedLockFull(true);
        updateLayoutByFromType();
        setIsTouchWiget(true);
        setRotateViewAuto(false);
        setLockLand(false);
        setShowFullAnimation(false);
        setSeekRatio(1);
        mShareView.setVideoShareCallBack(new ShareResultHandler(this));
        //锁屏时禁止旋转
        setLockClickListener((view, lock) -> {
            // Locking the screen disables rotation on the visible player, and unlocking enables it
            // again.
            if (getCurPlay().mOrientationUtils != null) {
                getCurPlay().mOrientationUtils.setEnable(!lock);
            }
        });
        // Tapping the full-screen icon lets OrientationUtils rotate and then opens the full-screen
        // copy.
        mFullscreenIcon.setOnClickListener(v -> {
            if (getOrientationUtils() != null) {
                getOrientationUtils().resolveByClick();
            }
            startWindowFullscreen(mActivity, true, true);
        });
        if (!preserveState) {
            showProAd();
            setViewType(420);
        }
        mStateTopView.setViewListening(new TopViewActions(this));
        // Maps each clarity code from the selection panel to its stream key. 198 selects HD, 632
        // SHD, 658 BHD and 958 SD. Other codes do nothing.
        mClaritySelectView.setSeleckClickLister(notify -> {
            switch (notify) {
                case 198:
                    switchClarity("HD", notify);
                    break;
                case 632:
                    switchClarity("SHD", notify);
                    break;
                case 658:
                    switchClarity("BHD", notify);
                    break;
                case 958:
                    switchClarity("SD", notify);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Resets the daily count of mid-roll ads when the stored timestamp falls on another day of the
     * year, or when no timestamp exists. In both cases the count is set to 0 and the timestamp to
     * now.
     */
    private void resetBreakpointCount() {
        AdConfigInfo config = AppContext.getInstance().getAdConfigInfo();
        if (config != null) {
            AdInfo adInfo = config.getPlaying();
            if (adInfo != null) {
                //跨天后重置插播广告展示次数
                long time = AppContext.getPrefLong("sp_key_video_breakpoint_time", 0);
                if (time > 0) {
                    Calendar curData = Calendar.getInstance(Locale.CHINA);
                    curData.setTimeInMillis(System.currentTimeMillis());
                    Calendar saveData = Calendar.getInstance(Locale.CHINA);
                    saveData.setTimeInMillis(time);
                    // Compares day-of-year only. A timestamp from day 120 seen on day 121 resets
                    // the count, and two calls on the same day leave it alone.
                    if (curData.get(Calendar.DAY_OF_YEAR) != saveData.get(Calendar.DAY_OF_YEAR)) {
                        AppContext.putPrefInt("sp_key_video_breakpoint_show_number", 0);
                        AppContext.putPrefLong("sp_key_video_breakpoint_time", System.currentTimeMillis());
                    }
                } else {
                    AppContext.putPrefInt("sp_key_video_breakpoint_show_number", 0);
                    AppContext.putPrefLong("sp_key_video_breakpoint_time", System.currentTimeMillis());
                }
                // The playing ad config is stored only when present. showBreakpointAd needs it to
                // be non-null.
                mBreakpointInfo = adInfo;
            }
        }
    }

    /**
     * @param seriesId      剧集id
     * @param seriesName    剧集名称
     * @param episodeSource 播放源
     * @param episodeList   所有剧集
     */
    public void setEpisodeList(String seriesId, String seriesName, String episodeSource, List<EpisodeInfo> episodeList) {
        // Stores the series and episode list on any instance. The download list panel is wired up
        // only in full screen, where it is visible.
        mSeriesId = seriesId;
        mSeriesName = seriesName;
        mEpisodeSource = episodeSource;
        mEpisodeList = episodeList;
        if (isIfCurrentIsFullscreen()) {
            mDownListView.setData(seriesId, seriesName, episodeSource, mEpisodeIndex, episodeList);
            // Picking an episode in the full-screen list pauses, resets both ad states, hides
            // their layouts and replays through playEpisode with the pre-roll ad.
            mDownListView.setFullVideoDownListener(index -> {
                onVideoPause();
                setViewType(420);
                mAdType = 872;
                mPasteAdLayout.setVisibility(View.GONE);
                mBreakpointAdType = 872;
                mBreakpointAdContainer.setVisibility(GONE);
                playEpisode(seriesId, index, true);
                mDownListView.hide();
            });
        }
    }

    /**
     * 保存播放历史
     */
    public void saveHistory(boolean isPlay, boolean apply) {
        // Writes a history record for the current result and updates the resume-hint preference.
        // Any exception is caught and logged, so a failed save never interrupts the caller.
        sLogger.info("saveRecord :" + isPlay);
        try {
            if (mCurrentResult != null) {
                // Saves when called during playback (isPlay) or when message info exists and the
                // duration is positive.
                if (isPlay || (mMsgInfo != null && getDuration() > 0)) {
                    // The id is "videoId&index". updateTsRecord appends the position, so the
                    // stored hint has three parts.
                    String id = mMsgInfo.getId() + "&" + mMsgInfo.getIndex();
                    HVideoBean hVideoBean = new HVideoBean();
                    hVideoBean.setPic(mMsgInfo.getPic());
                    hVideoBean.setTittle(mMsgInfo.getTitle());
                    hVideoBean.setVideo_id(mMsgInfo.getId());
                    hVideoBean.setTime(System.currentTimeMillis());
                    hVideoBean.setIndex(mMsgInfo.getIndex());
                    hVideoBean.setUrl(id);
                    // Video type codes "1" to "4" map to four category labels. Any other code
                    // leaves the type unset.
                    if ("1".equals(mMsgInfo.getVideo_type())) {
                        hVideoBean.setType("电影");
                    } else if ("2".equals(mMsgInfo.getVideo_type())) {
                        hVideoBean.setType("电视剧");
                    } else if ("3".equals(mMsgInfo.getVideo_type())) {
                        hVideoBean.setType("综艺");
                    } else if ("4".equals(mMsgInfo.getVideo_type())) {
                        hVideoBean.setType("动漫");
                    }
                    hVideoBean.setTotal(getDuration());
                    // The resume position is stored only when leaving (isPlay false) or when apply
                    // is set, and only if more than 20 remains. With a duration of 100000 and a
                    // position of 99990, 10 remains and no position is kept.
                    if (!isPlay || apply) {
                        int curDuration = getDuration() - getCurrentPositionWhenPlaying();
                        if (curDuration > 20) {
                            hVideoBean.setP_index(getCurrentPositionWhenPlaying());
                        }
                    }
                    // The same record goes into the history helper and the static history helper.
                    HVideoHelp.HELP.add(hVideoBean);
                    StaticHVideoHelp.HELP.add(hVideoBean);
                    updateTsRecord(id);
                }
            }
            // A save with isPlay false also finishes the host activity.
            if (!isPlay && mActivity != null) {
                mActivity.finish();
            }
        } catch (Exception ex) {
            sLogger.error(ex);
        }
    }

    /**
     * Keeps "ts_video_url" as "id&index&position" and sets "ts_video_show" to true unless the same
     * episode is stored with an unchanged position.
     */
    private void updateTsRecord(String videoId) {
        String string = AppContext.getPrefString("ts_video_url", null);
        if (TextUtils.isEmpty(string)) {
            //不存在播放数据
            AppContext.putPrefString("ts_video_url", videoId + "&" + getCurrentPositionWhenPlaying());
            // No stored entry yet, so this episode is recorded and the hint is flagged to show.
            AppContext.putPrefBoolean("ts_video_show", true);
        } else {
            String[] strings = string.split("&");
            // A value that does not split into three parts, for example "12&3", is overwritten as
            // if it were a different episode.
            if (strings.length == 3) {
                if (strings[0].equals(mMsgInfo.getId()) && strings[1].equals(mMsgInfo.getIndex())) {
                    // For the same id and index, the hint shows only when the stored position
                    // differs. For example, a stored 5000 with a current 5000 sets it to false.
                    if (Integer.parseInt(strings[2]) != getCurrentPositionWhenPlaying()) {
                        //播放进度有变化
                        AppContext.putPrefBoolean("ts_video_show", true);
                    } else {
                        AppContext.putPrefBoolean("ts_video_show", false);
                    }
                } else {
                    AppContext.putPrefString("ts_video_url", videoId + "&" + getCurrentPositionWhenPlaying());
                    AppContext.putPrefBoolean("ts_video_show", true);
                }
            } else {
                AppContext.putPrefString("ts_video_url", videoId + "&" + getCurrentPositionWhenPlaying());
                AppContext.putPrefBoolean("ts_video_show", true);
            }
        }
    }

    @Override
    protected void createNetWorkState() {
        // The network monitor is created once, using the application context so that it does not
        // hold the activity. The initial connection type is stored on the current player.
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(getActivityContext().getApplicationContext(), new NetChangeHandler(this));
            getCurPlay().mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    public void setVideoAllCallBack(PlayerCallback videoAllCallBack) {
        mAllCallBack = videoAllCallBack;
        // The base player's callback is replaced by a forwarder that holds this view, while the
        // caller's callback is kept in mAllCallBack.
        mVideoAllCallBack = new PlayerEventForwarder(this);
    }

    /**
     * Called from every progress update so that the mid-roll check runs on whichever player is
     * visible.
     */
    private void tryShowBreakpointAd() {
        if (getCurPlay() != null) {
            getCurPlay().showBreakpointAd();
        }
    }

    /**
     * Returns whether the brand equals either of two fixed strings, and false if reading the brand
     * throws. closeAd skips enabling rotation when it returns true.
     */
    final boolean isHuaweiDevice() {
        try {
            String brand = DeviceUtils.getBrand();
            return brand.equals("HUAWEI") || brand.equals("HONOR");
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Reads the stall timeout in seconds from preferences, defaulting to "10".
        mBlockingTime = Integer.valueOf(AppContext.getPrefString("sp_key_blocking_time", "10"));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        //重新开始定时器
        if (mPasteAdView != null) {
            // Restarts the paste ad countdown when the host becomes visible again.
            mPasteAdView.restartTimer();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mResumed = true;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        mResumed = false;
        // Pausing the current player on activity pause stops the full-screen copy as well as the
        // inline one.
        getCurPlay().onVideoPause();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // With paste-ad state 290 and a paste view, the ad timer is cancelled. Otherwise the pause
        // ad is shown on the visible player.
        if (mAdType == 290 && mPasteAdView != null) {
            mPasteAdView.cancelTimer();
        } else {
            //展示暂停广告
            getCurPlay().showPauseAd();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Tears down in order: timers and the orientation listener first, then all library
        // players, then pending handler messages, so that no delayed message runs against released
        // players.
        cancelProgressTimer();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
        //清除所有message
        mHandler.removeCallbacksAndMessages(null);
        // The ad views run their own timers or players and are released explicitly.
        if (mPasteAdView != null) {
            mPasteAdView.release();
        }
        //释放插播广告
        if (mBreakpointAdView != null) {
            mBreakpointAdView.release();
        }
        //解绑投屏服务
        try {
            // Unbinds only if this process bound the service. The flag is cleared first, and any
            // exception from the call is logged instead of thrown.
            if (getCurPlay().mServiceConnection != null && mServiceBound && mActivity != null) {
                mServiceBound = false;
                mActivity.unbindService(getCurPlay().mServiceConnection);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Reports whether a breakpoint or pause ad was active when the screen closed.
        if (mBreakpointAdType != 872) {
            MobclickAgent.onEvent(AppContext.getInstance(), "play_end_ads_s");
        } else {
            MobclickAgent.onEvent(AppContext.getInstance(), "play_end_ads_h");
        }
        releaseNetWorkState();
    }

    @Override
    public void onError(int what, int extra) {
        // A locked screen is unlocked and the lock button hidden so that the user can reach the
        // error controls.
        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(GONE);
        }
        // An error caused by a network change is handled as a network error and reported to the
        // callback. It then returns without the analytics event or handleError.
        if (mNetChanged) {
            mNetChanged = false;
            netWorkErrorLogic();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        // Errors 38 and -38 do not switch to the error state or clear the cache. They are still
        // reported below and shown through handleError.
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            deleteCacheFileWhenError();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
        }
        // The event records title, index and whether the error happened at the start or mid-stream
        // (a position above 0).
        String videoTitle = mMsgInfo == null ? "null" : mMsgInfo.getTitle();
        String videoIndex = mMsgInfo == null ? "null" : mMsgInfo.getIndex();
        Map<String, String> map = new HashMap<>();
        map.put("framework_err", videoTitle + ":" + videoIndex + "\t"
                + (getCurrentPositionWhenPlaying() > 0 ? "middle" : "start"));
        MobclickAgent.onEvent(AppContext.getInstance(), "play_error", map);
        // Every non-network error ends in top-view state 879 on the visible player.
        handleError(new VideoExecption(102, "播放器错误"));
    }

    private void showDownloadList() {
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtils.show("网络未连接，请检查网络");
            return;
        }
        // The list opens with false here and with true from onDownloadClick, positioned at the
        // current episode.
        mDownListView.show(false, mEpisodeIndex);
    }

    private void showClarityDialog() {
        mClaritySelectView.showPanel();
    }

    final void onProjectionClick() {
        // Casting is refused for streams that need headers, for devices whose brand matches the
        // isMeizuDevice check, and for local files (detected through the source label).
        if (!mProjectionSupported) {
            ToastUtils.show("该手机暂不支持投屏哦");
            return;
        }
        if ("来源：本地".equals(mSourceLabel)) {
            ToastUtils.show("本地视频暂不支持投屏哦");
            return;
        }
        // The first call sends message 621 and sets up the device list, adapter and service
        // binding. Later calls refresh from the projection manager and slide the list in.
        if (!mDeviceSearched) {
            mHandler.sendEmptyMessage(621);
            initProjection();
        } else {
            refreshDeviceList();
            animateDeviceListIn();
        }
    }

    final void onDownloadClick() {
        mDownListView.show(true, mEpisodeIndex);
    }

    /**
     * 显示更多设置
     */
    private void showMoreSetDialog() {
        // Returns when there is no activity or it is finishing, so that the panel is not shown on
        // a window that is closing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mMoreSetView.show(mActivity, mSeriesId);
        mMoreSetView.setListener(new MoreSetHandler(this));
    }

    public void playNextEpisode() {
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtils.show("网络未连接，请检查网络");
            return;
        }
        // Refuses when there is no list or the index has reached the list size. The index itself
        // is used as the next episode after increment.
        if (mEpisodeList == null || mEpisodeIndex >= mEpisodeList.size()) {
            ToastUtils.show(AppContext.getInstance(), "没有更多剧集");
            return;
        }
        onVideoPause();
        ToastUtils.show("即将为您播放下一集");
        setViewType(420);
        // History is saved with apply before the index changes, while mMsgInfo still describes the
        // episode that was playing.
        saveHistory(true, true);
        mEpisodeIndex = mEpisodeIndex + 1;
        // Both ad states are reset and their layouts hidden so that the next episode starts clean.
        // playEpisode then requests a pre-roll ad.
        mAdType = 872;
        mPasteAdLayout.setVisibility(View.GONE);
        mBreakpointAdType = 872;
        mBreakpointAdContainer.setVisibility(GONE);
        playEpisode(mSeriesId, mEpisodeIndex, true);
    }

    private void showChannelList() {
        MobclickAgent.onEvent(mActivity, "switch_channel_click");
        if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())) {
            ToastUtils.show(AppContext.getInstance(), "网络未连接，请检查网络");
            return;
        }
        // Without parsed message info there is no channel list, so nothing opens.
        if (mMsgInfo == null) {
            return;
        }
        setChannelVisibility(View.GONE, false);
        // The adapter is built once. Later openings only replace its channel list.
        if (mChannelAdapter == null) {
            mChannelAdapter = new VideoChannelAdapter(mMsgInfo.getActivefrom(),
                    mActivity,
                    (index, update) -> {
                        // On a switch request, history is saved and the next active channel after
                        // mChannelIndex is parsed. With three channels, successive switches use
                        // indices 0, 1 and 2, and after that message 717 is sent.
                        if (update) {
                            setChannelVisibility(GONE, false);
                            saveHistory(true, true);
                            if (mMsgInfo != null && mChannelIndex < mMsgInfo.getActivefrom().size() - 1) {
                                MobclickAgent.onEvent(mActivity, "switch_channel_click_" + mChannelIndex);
                                switchChannel(mMsgInfo.getId(), mMsgInfo.getIndex(), mMsgInfo.getActivefrom().get(++mChannelIndex));
                            } else {
                                //没有可切换的渠道
                                mHandler.sendEmptyMessage(717);
                            }
                            animateChannelOut(null);
                        }
                    });
            mChannelRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mChannelRecycler.setAdapter(mChannelAdapter);
            // Marks the channel currently playing in the newly created adapter.
            mChannelAdapter.setSelectedChannel(mMsgInfo.getCurrentfrom());
        } else {
            mChannelAdapter.setChannels(mMsgInfo.getActivefrom());
        }
        animateChannelIn();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_play_view;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.video_volume_dialog_conter;
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.video_brightness_center;
    }

    private void bindViews() {
        // Looks up every child view from the inflated layout. It must run before bindListeners and
        // any method that touches these fields.
        mPasteAdLayout = (FrameLayout) findViewById(R.id.fl_paste_ad);
        mNextButton = findViewById(R.id.next);
        mSelectText = findViewById(R.id.tv_select);
        mClarityText = findViewById(R.id.tv_clarity);
        mProjectionButton = findViewById(R.id.iv_projection);
        mDownButton = (ImageView) findViewById(R.id.iv_down);
        mMoreButton = (ImageView) findViewById(R.id.iv_more);
        mTimeBattery = (TimeBatteryView) findViewById(R.id.tbv_nattery);
        mSourceText = (TextView) findViewById(R.id.tv_source);
        mDeviceIdText = (TextView) findViewById(R.id.tv_device_id);
        mFullscreenIcon = findViewById(R.id.iv_fullscreen);
        mShareView = findViewById(R.id.fsv_playing_share);
        mMoreSetView = findViewById(R.id.video_more_set_view);
        mStateTopView = findViewById(R.id.video_state_view);
        mGuideImage = findViewById(R.id.video_guide_view);
        mDownListView = findViewById(R.id.video_down_list_view);
        //初始化投屏相关内容
        mSearchDeviceLayout = findViewById(R.id.ll_search_device);
        mDeviceListLayout = findViewById(R.id.ll_device_list);
        mDeviceRecycler = findViewById(R.id.rv_device_list);
        mChannelListLayout = findViewById(R.id.ll_channel_list);
        mChannelRecycler = findViewById(R.id.rv_channel_list);
        mChannelControllerLayout = (LinearLayout) findViewById(R.id.ll_media_controller_channel);
        mChannelControllerText = (TextView) findViewById(R.id.tv_media_controller_channel_text);
        mBreakpointAdContainer = findViewById(R.id.vpbad_breakpoint_ads);
        mClaritySelectView = findViewById(R.id.select_clarity_view);
        mBottomAdImage = (ImageView) findViewById(R.id.iv_ad_bottom_img);
        mRightAdImage = (ImageView) findViewById(R.id.iv_ad_right_img);
        mRightAdLayout = findViewById(R.id.rl_right_ad);
        mRightAdCloseButton = findViewById(R.id.iv_btn_right_ad_close);
        mRightBarLayout = findViewById(R.id.ll_right_bar);
        mTakeGifButton = findViewById(R.id.iv_take_gif);
        mGifLayout = findViewById(R.id.rl_gif_layout);
        mGifTagText = (TextView) findViewById(R.id.tv_gif_tag);
        mGifTagImage = (ImageView) findViewById(R.id.iv_gif_tag);
        mCaptureButton = findViewById(R.id.iv_capture);
        mLoadingBar = (ProgressBar) findViewById(R.id.progress_bar);
        mGuideLayout = findViewById(R.id.rl_guide);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        //下一集
        mNextButton.setOnClickListener(v -> {
            // The next-episode tap reports an analytics event, then goes through the same checks
            // as playNextEpisode.
            MobclickAgent.onEvent(mActivity, "on_next_click");
            playNextEpisode();
        });
        //选集
        mSelectText.setOnClickListener(v -> showDownloadList());
        //切换清晰度
        mClarityText.setOnClickListener(v -> showClarityDialog());
        //投屏
        mProjectionButton.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "on_projection_click");
            onProjectionClick();
        });
        //下载
        mDownButton.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "on_down_click");
            onDownloadClick();
        });
        //设置
        mMoreButton.setOnClickListener(v -> showMoreSetDialog());
        mChannelControllerLayout.setOnClickListener(v -> showChannelList());
        //截屏
        mCaptureButton.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "take_picture_click_num");
            //防止重复点击
            mCaptureButton.setClickable(false);
            // The capture button is disabled until the screenshot either fails or its share dialog
            // is dismissed, so that a second tap cannot start another capture.
            taskShotPic(bitmap -> {
                // A null bitmap or a missing activity re-enables the button and shows a failure
                // toast.
                if (bitmap == null || mActivity == null) {
                    mCaptureButton.setClickable(true);
                    ToastUtils.show(mActivity, "生成截图失败");
                    return;
                }
                //暂停视频播放
                getCurPlay().onVideoPause();
                // Playback is paused and overlays are hidden while the screenshot is shared.
                // Right-ad rotation (1000) is stopped and rotation is disabled.
                mBreakpointAdContainer.setVisibility(GONE);
                hideAllWidget();
                mRightAdLayout.setVisibility(GONE);
                mLockScreen.setVisibility(GONE);
                mHandler.removeMessages(1000);
                //不允许翻转屏幕
                getOrientationUtils().setEnable(false);
                ShareHelper.getInstance().showBitmapScreenshot(mActivity, bitmap, mCaptureButton);
                // On dismiss, the right ad is set INVISIBLE so that loadRightAdImage will run, and
                // rotation is re-enabled only when mOrientationEnabled allows it.
                ShareHelper.getInstance().setDismissListener(isShareSuccess -> {
                    mCaptureButton.setClickable(true);
                    mRightAdLayout.setVisibility(View.INVISIBLE);
                    mLockScreen.setVisibility(View.INVISIBLE);
                    loadRightAdImage();
                    //允许翻转屏幕
                    if (mOrientationEnabled) {
                        getOrientationUtils().setEnable(true);
                    }
                    // Playback resumes only when the share reports success.
                    if (isShareSuccess) {
                        onVideoResume();
                    }
                });
            });
        });
        // GIF recording is driven by touch events on this button through GifTouchListener.
        mTakeGifButton.setOnTouchListener(new GifTouchListener(this));
    }

    final void onGifClick() {
        // Removes pending message 900 first, so the GIF flow is ended only by this call.
        mHandler.removeMessages(900);
        // A recording shorter than 1000 is discarded, and the overlays and rotation are restored.
        // For example, a 600 recording is cancelled, and a 1500 recording is encoded.
        if (mGifDuration < 1000) {
            mGifHelper.cancelTask();
            mRightAdLayout.setVisibility(View.INVISIBLE);
            mLockScreen.setVisibility(View.INVISIBLE);
            mGifLayout.setVisibility(GONE);
            loadRightAdImage();
            if (mOrientationEnabled) {
                getOrientationUtils().setEnable(true);
            }
        } else {
            if (mActivity != null) {
                mActivity.showLoading("正在合成GIF图");
            }
            mGifTagText.setText("正在合成GIF图");
            getCurPlay().onVideoPause();
            hideAllWidget();
            // The GIF is written to the image directory under a name built from the current time
            // in milliseconds, so each one has a new name.
            File file = new File(StoragePaths.imageDir, "video_" + System.currentTimeMillis() + ".gif");
            mGifHelper.stopGif(file);
        }
    }

    private void initGifHelper() {
        // The helper is bound to this player, and its save result reaches GifSaveCallback.
        mGifHelper = new GifCreateHelper(this, new GifSaveCallback(this), 100, 1, 5, 100);
    }

    @Override
    protected void onClickUiToggle() {
        // Taps are ignored while the first-use guide is showing on the visible player.
        if (getCurPlay().mGuideShown) {
            return;
        }
        super.onClickUiToggle();
        mTimeBattery.refreshTime();
        animateDeviceListOut(null);
        animateChannelOut(null);
        // In full screen, when not locked, the right bar follows the bottom controls' visibility
        // after the base toggle.
        if (mIfCurrentIsFullscreen && !mLockCurScreen && mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == View.VISIBLE) {
                setViewShowState(mRightBarLayout, View.VISIBLE);
            } else {
                setViewShowState(mRightBarLayout, View.GONE);
            }
        }
    }

    private void updateProjectionVisibility() {
        // The button and the more-settings panel entry both follow mProjectionSupported.
        if (mProjectionSupported) {
            mProjectionButton.setVisibility(View.VISIBLE);
            mMoreSetView.setProjectionEnable(true);
        } else {
            mProjectionButton.setVisibility(View.GONE);
            mMoreSetView.setProjectionEnable(false);
        }
    }

    /**
     * Returns whether the reported brand contains one fixed string, and false if reading it
     * throws.
     */
    private boolean isMeizuDevice() {
        try {
            String brand = DeviceUtils.getBrand();
            return brand.contains("Meizu");
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    private void showAllControls() {
        setViewShowState(mNextButton, View.VISIBLE);
        setViewShowState(mSelectText, View.VISIBLE);
        setViewShowState(mClarityText, View.VISIBLE);
        setViewShowState(mSourceText, View.VISIBLE);
        updateProjectionVisibility();
        setViewShowState(mDownButton, View.VISIBLE);
        setViewShowState(mMoreButton, View.VISIBLE);
        setViewShowState(mTimeBattery, View.VISIBLE);
        setViewShowState(mRightBarLayout, View.VISIBLE);
        // The full-screen icon is hidden because the player is already full screen when this runs.
        setViewShowState(mFullscreenIcon, GONE);
    }

    public void hideAllControls() {
        setViewShowState(mNextButton, GONE);
        setViewShowState(mSelectText, GONE);
        setViewShowState(mClarityText, GONE);
        setViewShowState(mSourceText, GONE);
        setViewShowState(mProjectionButton, GONE);
        setViewShowState(mDownButton, GONE);
        setViewShowState(mMoreButton, GONE);
        setViewShowState(mTimeBattery, GONE);
        setViewShowState(mRightBarLayout, GONE);
        setViewShowState(mFullscreenIcon, VISIBLE);
        // The back button is made INVISIBLE instead of GONE so that it keeps its space in the
        // layout.
        setViewShowState(mBackButton, View.INVISIBLE);
    }

    public void updateLayoutByFromType() {
        // From type 397 hides the extra controls inline, 592 keeps only the back button and play
        // controls, and 723 keeps the settings controls without full-screen buttons. Other values
        // leave the layout unchanged.
        switch (mFromType) {
            case 397:
                if (!isIfCurrentIsFullscreen()) {
                    hideAllControls();
                }
                break;
            case 592:
                showMinimalControls();
                break;
            case 723:
                showBackOnly();
                break;
            default:
                break;
        }
    }

    @Override
    protected void lockTouchLogic() {
        // Toggles the lock. Locking also hides every control widget, and unlocking only swaps the
        // icon.
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.play_icon_unlock);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.drawable.play_icon_lock);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    @Override
    protected void hideAllWidget() {
        // Extends the base hide so that the custom right bar disappears along with the standard
        // controls.
        super.hideAllWidget();
        //隐藏右侧栏
        setViewShowState(mRightBarLayout, View.GONE);
    }

    @Override
    protected void updateStartImage() {
        // The pause icon shows only while playing. Error and all other states show the play icon.
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.play_icon_pause);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.play_icon_play);
        } else {
            imageView.setImageResource(R.drawable.play_icon_play);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // The start button is skipped so that the base class's state changes never toggle it, and
        // null views are ignored.
        if (view == mStartButton) {
            //不处理开始按钮
            return;
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        // The dialog is built once, covering this view's screen area, and is not focusable or
        // touchable so that the brightness gesture keeps reaching the player.
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            if (localView.findViewById(R.id.progress_bar_brightness) instanceof ProgressBar) {
                mBrightnessBar = (ProgressBar) localView.findViewById(R.id.progress_bar_brightness);
                mBrightnessDialog = new Dialog(getActivityContext(), com.shuyu.gsyvideoplayer.R.style.video_style_dialog_progress);
                mBrightnessDialog.setContentView(localView);
                mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mBrightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
                // Top-right gravity with the view's on-screen x and y places the dialog over the
                // player instead of centring it on the screen.
                localLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                localLayoutParams.width = getWidth();
                localLayoutParams.height = getHeight();
                int location[] = new int[2];
                getLocationOnScreen(location);
                localLayoutParams.x = location[0];
                localLayoutParams.y = location[1];
                mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
            }
        }
        // The dialog is reused. It is shown if hidden, and the bar is then set to percent times
        // 100, so 0.45 becomes 45.
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        if (mBrightnessBar != null) {
            mBrightnessBar.setProgress((int) (percent * 100));
        }
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // From type 592 never shows the seek dialog, which matches showMinimalControls clearing
        // mProgressDialog.
        if (592 != mFromType) {
            super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        }
    }

    public void handleError(Exception error) {
        // The error state is set on the visible player and the exception is logged.
        getCurPlay().setViewType(879);
        ErrorLogger.log(error);
    }

    final void showFirstGuide() {
        // The first play per install shows the guide image and stores "first_play" as false. In
        // full screen, tapping it then leads to showGuideOnce.
        if (mFirstPlay) {
            mFirstPlay = false;
            AppContext.putPrefBoolean("first_play", false);
            Glide.with(getContext()).load(R.drawable.video_guide_img).into(mGuideImage);
            mGuideImage.setVisibility(VISIBLE);
            mGuideImage.setOnClickListener(view -> {
                animateGuideHide(mGuideImage);
                if (isIfCurrentIsFullscreen()) {
                    showGuideOnce();
                }
            });
        }
    }

    private void animateGuideHide(View guideView) {
        // The view fades out over 300 ms, and GoneAnimatorListener receives the end of the
        // animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(guideView, "alpha", 1, 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new GoneAnimatorListener(this, guideView));
        animator.start();
    }

    private void syncClarityUi() {
        // The panel receives the stream map only when one exists. The selection and the label are
        // refreshed from mClarityType every time.
        if (mMsgInfo != null && mMsgInfo.filterMove() != null) {
            mClaritySelectView.setData(mMsgInfo.filterMove());
        }
        mClaritySelectView.setSelectType(mClarityType);
        mClarityText.setText(getClarity());
    }

    private String getVideoTitle() {
        // Movies, marked by video type "1" or the movie type label, use the bare title. Others add
        // the episode number, for example "Title 第3集". The result is null when there is no title.
        String title = null;
        if (mMsgInfo != null && mMsgInfo.getTitle() != null) {
            if ("1".equals(mMsgInfo.getVideo_type()) || "电影".equals(mMsgInfo.getType())) {
                title = mMsgInfo.getTitle();
            } else {
                title = mMsgInfo.getTitle() + " 第" + mEpisodeIndex + "集";
            }
        }
        return title;
    }

    private void animateChannelIn() {
        // Slides the channel list in from its measured width to 0 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout,
                "translationX",
                mChannelListLayout.getMeasuredWidth(),
                0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ShowAnimatorListener(this));
        animator.start();
    }

    public void animateChannelOut(AnimatorListenerAdapter listener) {
        // Only a visible list slides out, over 500 ms. The optional listener is handed to
        // HideViewAnimatorListener.
        if (mChannelListLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX", mChannelListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        HideViewAnimatorListener hideViewAnimatorListener = new HideViewAnimatorListener(this, listener);
        animator.addListener(hideViewAnimatorListener);
        animator.start();
    }

    public void showBackOnly() {
        // Keeps the settings controls and shows a back button that finishes the activity.
        mFullscreenButton.setVisibility(GONE);
        mSelectText.setVisibility(GONE);
        mClarityText.setVisibility(VISIBLE);
        updateProjectionVisibility();
        mDownButton.setVisibility(VISIBLE);
        mMoreButton.setVisibility(VISIBLE);
        mFullscreenIcon.setVisibility(GONE);

        mBackButton.setVisibility(VISIBLE);
        mBackButton.setOnClickListener(view -> mActivity.finish());
    }

    public void showMinimalControls() {
        // mProgressDialog is cleared and progress and time views are hidden, leaving only a back
        // button that finishes the activity.
        mProgressDialog = null;
        mProgressBar.setVisibility(View.INVISIBLE);
        mFullscreenButton.setVisibility(GONE);
        mCurrentTimeTextView.setVisibility(GONE);
        mTotalTimeTextView.setVisibility(GONE);

        mSelectText.setVisibility(GONE);
        mClarityText.setVisibility(GONE);
        mProjectionButton.setVisibility(GONE);
        mDownButton.setVisibility(GONE);
        mMoreButton.setVisibility(GONE);
        mFullscreenIcon.setVisibility(GONE);

        mBackButton.setVisibility(VISIBLE);
        mBackButton.setOnClickListener(view -> mActivity.finish());
    }

    private void initProjection() {
        // A new device list and adapter are created for each call. onProjectionClick calls this
        // only while mDeviceSearched is false.
        mDeviceList = new ArrayList<>();
        mDeviceAdapter = new DlnaDeviceAdapter(mDeviceList, getContext());
        mDeviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mDeviceRecycler.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setOnItemClickListener(index -> {
            MobclickAgent.onEvent(AppContext.getInstance(), "video_projection");
            //点击设备，跳转到投屏页面
            Intent intent = new Intent(mActivity, ProjectionActivity.class);
            intent.putExtra("VideoResult", mCurrentResult);
            intent.putParcelableArrayListExtra("EpisodeList", (ArrayList) mEpisodeList);
            // The device's friendly name is stored only when the tapped index is inside the list.
            // The casting activity opens either way, and this screen finishes.
            if (mDeviceList.size() > index) {
                AppContext.putPrefString("sp_key_dlna_device", mDeviceList.get(index).getDevice().getDetails().getFriendlyName());
            }
            mActivity.startActivity(intent);
            mActivity.finish();
        });
        // Device discovery events go to ProjectionDeviceHandler before the service is bound.
        mDlnaManager.setDeviceListener(new ProjectionDeviceHandler(this));
        bindProjectionService();
    }

    /**
     * 绑定投屏服务
     */
    private void bindProjectionService() {
        try {
            // Binds only with a listener present and no existing binding. The static flag is set
            // after bindService returns, and any exception is logged.
            if (mQyVideoListener != null && !mServiceBound) {
                Intent intent = new Intent(mActivity, ClingUpnpService.class);
                mActivity.bindService(intent, getCurPlay().mServiceConnection, Context.BIND_AUTO_CREATE);
                mServiceBound = true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    final void animateDeviceListIn() {
        // The list is made visible before it slides in from its measured width to 0 over 300 ms.
        mDeviceListLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDeviceListLayout,
                "translationX",
                mDeviceListLayout.getMeasuredWidth(),
                0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ShowViewAnimatorListener(this));
        animator.start();
    }

    public void animateDeviceListOut(AnimatorListenerAdapter listener) {
        // Only a visible list animates out, over 500 ms. The caller's listener runs through
        // ChainedInvisibleAnimatorListener.
        if (mDeviceListLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDeviceListLayout, "translationX", mDeviceListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        ChainedInvisibleAnimatorListener hideViewAnimatorListener = new ChainedInvisibleAnimatorListener(this, listener);
        animator.addListener(hideViewAnimatorListener);
        animator.start();
    }

    private void refreshDeviceList() {
        // Copies the manager's devices into both the device manager and this list. A null
        // collection leaves the current list and adapter unchanged.
        Collection<DlnaDevice> devices = ProjectionManager.getInstance().getDevices();
        DlnaDeviceManager.getInstance().setDevices(devices);
        if (devices != null) {
            mDeviceList.clear();
            mDeviceList.addAll(devices);
            mDeviceAdapter.notifyDataSetChanged();
        }
    }

    public QyVideoView getCurPlay() {
        // Returns the full-screen copy when one exists and this view otherwise. Many methods go
        // through it so that their work reaches the player on screen.
        if (getFullWindowPlayer() != null) {
            return (QyVideoView) getFullWindowPlayer();
        }
        return this;
    }

    @Override
    protected void setTextAndProgress(int secProgress) {
        // The mid-roll check is attached to every progress refresh of the base player.
        super.setTextAndProgress(secProgress);
        tryShowBreakpointAd();
    }

    public void setChannelVisibility(int visibility, boolean isUpdate) {
        // Returns when the views are not bound yet.
        if (mChannelControllerLayout == null) {
            return;
        }
        if (isUpdate && mChannelTransition == null) {
            mChannelTransition = new AutoTransition();
        }
        mChannelControllerLayout.setVisibility(visibility);
        // With update, visibility VISIBLE and animation enabled, the channel text appears one
        // second later with an AutoTransition. In every other case the text is hidden at once.
        if (isUpdate && visibility == View.VISIBLE && mAnimateChannel) {
            mHandler.postDelayed(() -> {
                TransitionManager.beginDelayedTransition(mChannelControllerLayout, mChannelTransition);
                mChannelControllerText.setVisibility(View.VISIBLE);
            }, 1000);
        } else {
            mChannelControllerText.setVisibility(GONE);
        }
    }

    public void setViewType(int type) {
        // Shows the top state view with the given type. Other code reads the type back through
        // getViewStateType.
        mStateTopView.setVisibility(View.VISIBLE);
        mStateTopView.setType(type);
    }

    public void setPlay(boolean play) {
        mPlayStarted = play;
    }

    public OrientationUtils getOrientationUtils() {
        return mOrientationUtils;
    }

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        mOrientationUtils = orientationUtils;
    }

    public QyVideoListener getQyVideoListener() {
        return mQyVideoListener;
    }

    public void setQyVideoListener(QyVideoListener qyVideoListener) {
        mQyVideoListener = qyVideoListener;
    }

    public MovieResult getMovieResult() {
        return mCurrentResult;
    }

    public void setMovieData(MovieResult movieResult) {
        // mMsgInfo changes only for a non-null result. An empty source becomes "网络" in the label.
        mCurrentResult = movieResult;
        if (mCurrentResult != null) {
            mMsgInfo = movieResult.getMsg();
        }
        if (mMsgInfo != null) {
            mSourceLabel = "来源：" + (TextUtils.isEmpty(mMsgInfo.getFrom()) ? "网络" : mMsgInfo.getFrom());
            mSourceText.setText(mSourceLabel);
        }
    }

    public MovieResult.MsgInfo getVideoMsgInfo() {
        return mMsgInfo;
    }

    public List<EpisodeInfo> getEpisodeList() {
        return mEpisodeList;
    }

    /**
     * @param episodeList 剧集信息
     */
    public void setEpisodeListAndUI(List<EpisodeInfo> episodeList, boolean getReady) {
        mEpisodeList = episodeList;
        // The next and select buttons are shown only when asked for and there are at least two
        // episodes. Nothing here hides them.
        if (getReady && mEpisodeList != null && mEpisodeList.size() > 1) {
            //有多集
            mNextButton.setVisibility(View.VISIBLE);
            mSelectText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按清晰度优先级选择播放地址
     *
     * @return 播放地址等信息
     */
    public MovieResult.MovieInfo selectMovieInfo(HashMap<String, MovieResult.MovieInfo> movieInfos) {
        // Picks the first key present in the order HD, SHD, BHD, SD and records its clarity code.
        // It returns null for a null map or when none of these keys is present.
        if (movieInfos == null) {
            return null;
        }
        if (movieInfos.containsKey("HD")) {
            mClarityType = 198;
            return movieInfos.get("HD");
        }
        if (movieInfos.containsKey("SHD")) {
            mClarityType = 632;
            return movieInfos.get("SHD");
        }
        if (movieInfos.containsKey("BHD")) {
            mClarityType = 658;
            return movieInfos.get("BHD");
        }
        if (movieInfos.containsKey("SD")) {
            mClarityType = 958;
            return movieInfos.get("SD");
        }
        return null;
    }

    public String getClarity() {
        String clarity;
        // Unknown codes, including the initial 0, show the same label as code 198.
        switch (mClarityType) {
            case 198:
                clarity = "高清";
                break;
            case 632:
                clarity = "超清";
                break;
            case 658:
                clarity = "蓝光";
                break;
            case 958:
                clarity = "标清";
                break;
            default:
                clarity = "高清";
                break;
        }
        return clarity;
    }

    public int getVideoFromType() {
        return mFromType;
    }

    public void setVideoFromType(int fromType) {
        mFromType = fromType;
    }

    @Override
    protected void changeUiToNormal() {
        // Each UI state override keeps the right bar visible in full screen. With a BufferingView
        // loader, capture and GIF buttons are hidden while loading and shown otherwise.
        super.changeUiToNormal();
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mRightBarLayout, View.VISIBLE);
        }
        if (mLoadingProgressBar instanceof BufferingView) {
            mCaptureButton.setVisibility(VISIBLE);
            mTakeGifButton.setVisibility(VISIBLE);
            ((BufferingView) mLoadingProgressBar).hideBuffering();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        // The lock button is hidden while preparing.
        super.changeUiToPreparingShow();
        setViewShowState(mLockScreen, View.GONE);
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mRightBarLayout, View.VISIBLE);
        }
        if (mLoadingProgressBar instanceof BufferingView) {
            mCaptureButton.setVisibility(GONE);
            mTakeGifButton.setVisibility(GONE);
            ((BufferingView) mLoadingProgressBar).showBuffering();
        }

        //延迟处理
        mHandler.removeMessages(64);
        // The stall timer (message 64) is cancelled on this handler and on the full-screen copy's
        // handler, because each instance owns its own.
        QyVideoView decorView = (QyVideoView) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content).findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (decorView != null && decorView.mHandler != mHandler) {
            decorView.mHandler.removeMessages(64);
        }
        // A visible state view adds 8 s. With the default 10, message 64 fires after 18000 ms
        // instead of 10000 ms.
        if (mStateTopView.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(64, (mBlockingTime + 8) * 1000);
        } else {
            mHandler.sendEmptyMessageDelayed(64, mBlockingTime * 1000);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        // Reaching playing cancels message 64 on both instances, so a stream that starts in time
        // never triggers the stall handling.
        super.changeUiToPlayingShow();
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mRightBarLayout, View.VISIBLE);
        }

        //延迟处理
        mHandler.removeMessages(64);
        QyVideoView decorView = (QyVideoView) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content).findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (decorView != null && decorView.mHandler != mHandler) {
            decorView.mHandler.removeMessages(64);
        }
        if (mLoadingProgressBar instanceof BufferingView) {
            mCaptureButton.setVisibility(VISIBLE);
            mTakeGifButton.setVisibility(VISIBLE);
            ((BufferingView) mLoadingProgressBar).hideBuffering();
        }

        // In full screen, a right ad that is not closed, currently GONE and not blocked by a
        // breakpoint ad is set INVISIBLE and reloaded. The image load can then reveal it.
        if (isIfCurrentIsFullscreen() && !mRightAdClosed && mRightAdLayout.getVisibility() == GONE && mBreakpointAdType == 872) {
            mRightAdLayout.setVisibility(View.INVISIBLE);
            loadRightAdImage();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        // Sets every view directly without calling the base method. Lock shows only in full screen
        // with mNeedLockFull.
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mRightBarLayout, View.VISIBLE);
        }
        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.VISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        updateStartImage();
        if (mLoadingProgressBar instanceof BufferingView) {
            mCaptureButton.setVisibility(VISIBLE);
            mTakeGifButton.setVisibility(VISIBLE);
            ((BufferingView) mLoadingProgressBar).hideBuffering();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Buffering re-arms the same stall timer as preparing and hides capture and GIF.
        super.changeUiToPlayingBufferingShow();
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mRightBarLayout, View.VISIBLE);
        }
        if (mLoadingProgressBar instanceof BufferingView) {
            mCaptureButton.setVisibility(GONE);
            mTakeGifButton.setVisibility(GONE);
            ((BufferingView) mLoadingProgressBar).showBuffering();
        }

        //延迟处理
        mHandler.removeMessages(64);
        QyVideoView decorView = (QyVideoView) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content).findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (decorView != null && decorView.mHandler != mHandler) {
            decorView.mHandler.removeMessages(64);
        }
        if (mStateTopView.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(64, (mBlockingTime + 8) * 1000);
        } else {
            mHandler.sendEmptyMessageDelayed(64, mBlockingTime * 1000);
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        // Completion and error both stop the buffering indicator and allow capture again.
        super.changeUiToCompleteShow();
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mRightBarLayout, View.VISIBLE);
        }
        if (mLoadingProgressBar instanceof BufferingView) {
            mCaptureButton.setVisibility(VISIBLE);
            mTakeGifButton.setVisibility(VISIBLE);
            ((BufferingView) mLoadingProgressBar).hideBuffering();
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mRightBarLayout, View.VISIBLE);
        }
        if (mLoadingProgressBar instanceof BufferingView) {
            mCaptureButton.setVisibility(VISIBLE);
            mTakeGifButton.setVisibility(VISIBLE);
            ((BufferingView) mLoadingProgressBar).hideBuffering();
        }
    }

    /**
     * 显示前贴广告
     */
    public void showProAd() {
        // The pre-roll ad is considered only with a network connection and no breakpoint ad
        // showing. Otherwise mAdType becomes 872.
        if (NetworkUtils2.isNetworkAvailable(getContext())
                && mBreakpointAdContainer.getVisibility() != VISIBLE) {
            AdConfigInfo config = AppContext.getInstance().getAdConfigInfo();
            if (config != null) {
                AdInfo adInfo = config.getVideoPro();
                if (adInfo != null) {
                    int interval = adInfo.getIntervalTime();
                    long time = AppContext.getPrefLong("sp_key_is_play_video_spread_ist_tail_new", 0);
                    // The ad repeats only after the configured interval in seconds. With an
                    // interval of 300, it shows again once more than 300000 ms have passed since
                    // the stored time.
                    if (System.currentTimeMillis() - time > 1000 * interval) {
                        sLogger.info("showProAd :" + this);
                        if (mPasteAdView == null) {
                            mPasteAdView = new PasteADView(mActivity);
                        }
                        // The paste view is created once and reused. mAdType is set to 738 before
                        // showAd so that closeAd will act on it.
                        mAdType = 738;
                        mPasteAdView.showAd(mActivity, adInfo, isIfCurrentIsFullscreen(), mPasteAdListener);
                    }
                }
            }
            // Returns before the 872 reset below, so a missing config or a short interval leaves
            // mAdType unchanged.
            return;
        }
        mAdType = 872;
    }

    private void showBreakpointAd() {
        // No mid-roll while a breakpoint or paste ad is already showing.
        if (mBreakpointAdContainer.getVisibility() == VISIBLE
                || mPasteAdLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        int duration = getCurrentPositionWhenPlaying();
        // Triggers in a 1.5 s window after the trigger time, below the daily limit and once per
        // stream. With a trigger of 300, positions 300000 to 301500 qualify.
        if (mBreakpointInfo != null
                && mBreakpointInfo.getTriggerTime() > 0
                && mBreakpointInfo.getDayShowNum() > AppContext.getPrefInt("sp_key_video_breakpoint_show_number", 0)
                && duration >= mBreakpointInfo.getTriggerTime() * 1000
                && duration <= mBreakpointInfo.getTriggerTime() * 1000 + 1500
                && !mBreakpointTriggered
        ) {
            // The latch is set before the network and review-mode checks, so a skipped ad is not
            // retried later in the same stream.
            mBreakpointTriggered = true;
            if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                return;
            }
            // Returns when the "SP_KEY_IS_EXAMINE" preference is true. Its default is the
            // offline-mode setting.
            if (AppContext.getPrefBoolean("SP_KEY_IS_EXAMINE", StoragePaths.offlineMode)) {
                return;
            }
            if (mBreakpointAdView == null) {
                mBreakpointAdView = new VideoPlayerBreakpointADView(getContext());
                if (mActivity != null) {
                    mActivity.getLifecycle().addObserver(mBreakpointAdView);
                }
            }
            mBreakpointAdView.setOnVideoPlayerBreakpointADListener(mBreakpointAdListener);
            mBreakpointAdType = 738;
            mBreakpointAdView.setVisibility(View.VISIBLE);
            mBreakpointAdContainer.setVisibility(VISIBLE);
            mRightAdLayout.setVisibility(View.GONE);
            // An attached view is detached by clearing its old parent before it is added here.
            if (mBreakpointAdView.getParent() == null) {
                mBreakpointAdContainer.addView(mBreakpointAdView);
            } else {
                ((ViewGroup) mBreakpointAdView.getParent()).removeAllViews();
                mBreakpointAdContainer.addView(mBreakpointAdView);
            }
            // The daily counter goes up before the ad shows, and resetBreakpointCount sets it back
            // to 0 on a new day.
            AppContext.putPrefInt("sp_key_video_breakpoint_show_number", AppContext.getPrefInt("sp_key_video_breakpoint_show_number", 0) + 1);
            // Playback pauses on this instance and the container is resized for the current screen
            // mode before the ad is shown.
            this.onVideoPause();
            layoutBreakpointAd();
            mBreakpointAdView.showAd(mActivity, mBreakpointInfo, true);
        }
    }

    public void showPauseAd() {
        // No pause ad while a reset is pending, another ad is showing, the network is down or
        // there is no insert ad config.
        if (sNeedReset || mBreakpointAdContainer.getVisibility() == VISIBLE
                || mPasteAdLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            return;
        }
        if (AppContext.getInstance().getAdConfigInfo() == null) {
            return;
        }
        AdInfo adInfo = AppContext.getInstance().getAdConfigInfo().getVideoInsert();
        if (adInfo == null) {
            return;
        }

        MobclickAgent.onEvent(AppContext.getInstance(), "video_pause_ad_pop_num");
        if (mBreakpointAdView == null) {
            mBreakpointAdView = new VideoPlayerBreakpointADView(getContext());
            if (mActivity != null) {
                mActivity.getLifecycle().addObserver(mBreakpointAdView);
            }
        }
        mBreakpointAdType = 738;
        mBreakpointAdView.setOnVideoPlayerBreakpointADListener(mBreakpointAdListener);
        layoutBreakpointAd();
        mBreakpointAdType = 738;
        // The shared view is detached from any previous parent and re-added here. Unlike the
        // mid-roll, no daily count or latch applies.
        if (mBreakpointAdView.getParent() == null) {
            mBreakpointAdContainer.addView(mBreakpointAdView);
        } else {
            ((ViewGroup) mBreakpointAdView.getParent()).removeAllViews();
            mBreakpointAdContainer.addView(mBreakpointAdView);
        }
        mBreakpointAdView.setVisibility(View.VISIBLE);
        mBreakpointAdContainer.setVisibility(VISIBLE);
        mRightAdLayout.setVisibility(View.GONE);
        mBreakpointAdView.showAd(mActivity, adInfo, false);
    }

    /**
     * 关闭贴片广告并继续播放
     */
    public void closeAd() {
        // Returns for state 872. Otherwise the paste layout is hidden, and playback resumes only
        // if the stream is already prepared.
        sLogger.info("closeAd :" + this);
        if (mAdType == 872) {
            return;
        }
        mPasteAdLayout.setVisibility(View.GONE);
        mAdType = 872;
        // The library manager is started when available, and startPlayLogic is used otherwise. The
        // state is then forced to playing so that the start icon updates at once.
        if (mHadPrepared) {
            mStateTopView.setVisibility(View.GONE);
            if (getGSYVideoManager() != null) {
                getGSYVideoManager().start();
            } else {
                startPlayLogic();
            }
            mCurrentState = CURRENT_STATE_PLAYING;
            updateStartImage();
            showFirstGuide();
            // Rotation is enabled after the ad only when allowed and the brand does not match
            // isHuaweiDevice.
            if (getOrientationUtils() != null && !isHuaweiDevice() && mOrientationEnabled) {
                getOrientationUtils().setEnable(true);
            }
        }
    }

    private void layoutBreakpointAd() {
        // Sizes the ad container to 280x158 dp inline and 355x200 dp in full screen, on the
        // existing layout params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBreakpointAdContainer.getLayoutParams();
        if (!isIfCurrentIsFullscreen()) {
            layoutParams.height = DeviceUtils.dp2px(getContext(), 158);
            layoutParams.width = DeviceUtils.dp2px(getContext(), 280);
        } else {
            layoutParams.height = DeviceUtils.dp2px(getContext(), 200);
            layoutParams.width = DeviceUtils.dp2px(getContext(), 355);
        }
    }

    void showPasteAd(PasteADView adView) {
        // Detaches the ad view from any earlier parent, then makes it the only child of the paste
        // layout.
        if (adView == null) {
            return;
        }
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeAllViews();
        mPasteAdLayout.setVisibility(View.VISIBLE);
        mPasteAdLayout.removeAllViews();
        mPasteAdLayout.addView(adView);
    }

    public void hideAdLayouts() {
        // Resets the shared breakpoint state to 872, which lets loadRightAdImage show the right ad
        // again, and hides the view and its container.
        mBreakpointAdType = 872;
        if (mBreakpointAdView != null) {
            mBreakpointAdView.setVisibility(View.GONE);
        }
        if (mBreakpointAdContainer != null) {
            mBreakpointAdContainer.setVisibility(GONE);
        }
    }

    /**
     * Callback that the host sets through setQyVideoListener. bindProjectionService also requires
     * it to be non-null before binding.
     */
    public interface QyVideoListener {
        void onCompleted();

        void onCancelled();
    }

    /**
     * Marker annotation with source retention and no members, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FromType {
    }

    /**
     * Marker annotation with source retention and no members, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdState {
    }
}

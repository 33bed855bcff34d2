/*
 * Drives a video detail screen: a 16:9 player, the title and metadata, a horizontal episode strip
 * with a slide-up episode panel, three recommendation grids, feed ads, a house ad that rotates its
 * images, a paged comment list and a watch-list toggle. initView starts two requests. loadPlayInfo
 * reads the series id and episode index from the intent into the player and asks for the detail
 * data. loadVideoInfo asks for the house ad. A VideoDesResult handed to bindVideoDetail then fans
 * out to the metadata, episode list, recommendations, ads and comments. The player's mSeriesId and
 * mEpisodeIndex are shared state that every play, download, watch-list and episode-highlight call
 * reads. page, noMoreData and lastLoadPosition drive comment paging, and locked suppresses
 * playback, download and history saving.
 */
package com.js.movie.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.AppContext;
import com.app.movie.ApiFactory;
import com.app.movie.CollectApi;
import com.app.movie.ErrorLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.app.movie.RoundedCornersTransformation;
import com.app.movie.ServerConfig;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.CommentInfo;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.JsRequestInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.UserInfo;
import com.js.movie.bean.VideoDesResult;
import com.js.movie.bean.VideoInfo;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrConfigInfo;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.bean.event.LoginEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.media.QyVideoView;
import com.js.movie.media.error.VideoExecption;
import com.js.movie.manager.Navigator;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.manager.UserManager;
import com.js.movie.statistic.StatisticManager;
import com.js.movie.ui.adapter.SoyBeanAdapter;
import com.js.movie.ui.fragment.LoginFragment;
import com.js.movie.util.AdClickHandler;
import com.js.movie.util.ColorUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ShareHelper;
import com.js.movie.util.SignUtil;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.ViewUtils;
import com.js.movie.web.QYWebView;
import com.js.movie.widget.FlowMediaADView;
import com.js.movie.widget.QYVideoDesNestedScrollView;
import com.js.movie.widget.RecImageView;
import com.js.movie.widget.pop.CommentPopupWindow;
import com.js.movie.web.JsBridge;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.manager.ContentRouter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDesActivity extends BaseActivity {

    /**
     * One logger shared by all instances of the screen.
     */
    static Logger logger = new Logger(VideoDesActivity.class);

    @BindView(2131493850)
    RecyclerView rv_soy_data;
    @BindView(2131493821)
    RelativeLayout rl_middle_ad;
    @BindView(2131493835)
    RelativeLayout rl_top_ad;
    @BindView(2131493622)
    View ll_soy;
    @BindView(2131493831)
    RelativeLayout rl_soy_ad;
    @BindView(2131493575)
    RelativeLayout mAdAppLayout;

    @BindView(2131493450)
    ImageView iv_ad_img;
    @BindView(2131494114)
    TextView tv_ad_btn;
    @BindView(2131494118)
    TextView tv_ad_title;
    @BindView(2131494113)
    TextView tv_ad_brief;

    @BindView(2131493865)
    QYVideoDesNestedScrollView scrollView;

    @BindView(2131494359)
    QyVideoView mQyVideoView;

    @BindView(2131493498)
    ImageView mIvLoading;

    @BindView(2131494183)
    TextView mIvLoadingName;

    @BindView(2131493599)
    View mLLLoading;

    /**
     * Not injected. showFlowAd assigns it only for the top slot (type 1), and it is the only feed
     * ad whose onStart and onStop calls are forwarded on lifecycle and orientation changes.
     */
    FlowMediaADView flowAdView;

    @BindView(2131494233)
    TextView mTvVideoTitle;
    @BindView(2131494137)
    TextView mTvVideoClarity;
    @BindView(2131494169)
    TextView mTvVideoGrade;
    @BindView(2131494203)
    TextView mTvNextRefreshTime;
    @BindView(2131494143)
    TextView mTvVideoCountry;
    @BindView(2131494237)
    TextView mTvVideoType;
    @BindView(2131494127)
    TextView mTvVideoAuthor;
    @BindView(2131494240)
    TextView mTvVideoDes;
    @BindView(2131493462)
    ImageView mIvBriefArrow;
    @BindView(2131493815)
    View mRlIntroduce;

    @BindView(2131493598)
    View mLlJujiContent;
    @BindView(2131493849)
    RecyclerView mRvEpisode;

    @BindView(2131493616)
    View ll_selected;
    @BindView(2131493774)
    RecyclerView rcv_pop_selected;

    @BindView(2131493480)
    ImageView iv_download;

    @BindView(2131493520)
    ImageView mVideoMenu;

    /**
     * Built on the first comment-input tap and reused later; onBackPressed dismisses it before
     * doing anything else.
     */
    private CommentPopupWindow commentPopup;

    @BindView(2131493776)
    RecyclerView rcy_comments;

    @BindView(2131493491)
    ImageView iv_head;

    @BindView(2131494172)
    TextView tv_input;

    /**
     * Six tiles for the sync-video list, filled in the order 1, 22, 2, 3, 44, 4 by
     * bindRecommendVideos.
     */
    @BindView(2131493251)
    RecImageView mImg_1;
    @BindView(2131493252)
    RecImageView mImg_2;
    @BindView(2131493253)
    RecImageView mImg_22;
    @BindView(2131493254)
    RecImageView mImg_3;
    @BindView(2131493255)
    RecImageView mImg_4;
    @BindView(2131493256)
    RecImageView mImg_44;

    @BindView(2131493242)
    TextView mDis_1;
    @BindView(2131493243)
    TextView mDis_2;
    @BindView(2131493244)
    TextView mDis_22;
    @BindView(2131493245)
    TextView mDis_3;
    @BindView(2131493246)
    TextView mDis_4;
    @BindView(2131493247)
    TextView mDis_44;

    @BindView(2131493261)
    TextView mTitle_1;
    @BindView(2131493262)
    TextView mTitle_2;
    @BindView(2131493263)
    TextView mTitle_22;
    @BindView(2131493264)
    TextView mTitle_3;
    @BindView(2131493265)
    TextView mTitle_4;
    @BindView(2131493266)
    TextView mTitle_44;

    /**
     * Six tiles for the public-video list, filled only when that list has more than five entries.
     */
    @BindView(2131493229)
    RecImageView mImg_bottom_1;
    @BindView(2131493230)
    RecImageView mImg_bottom_2;
    @BindView(2131493231)
    RecImageView mImg_bottom_3;
    @BindView(2131493232)
    RecImageView mImg_bottom_4;
    @BindView(2131493233)
    RecImageView mImg_bottom_5;
    @BindView(2131493234)
    RecImageView mImg_bottom_6;

    @BindView(2131493223)
    TextView mDis_bottom_1;
    @BindView(2131493224)
    TextView mDis_bottom_2;
    @BindView(2131493225)
    TextView mDis_bottom_3;
    @BindView(2131493226)
    TextView mDis_bottom_4;
    @BindView(2131493227)
    TextView mDis_bottom_5;
    @BindView(2131493228)
    TextView mDis_bottom_6;

    @BindView(2131493235)
    TextView mTitle_bottom_1;
    @BindView(2131493236)
    TextView mTitle_bottom_2;
    @BindView(2131493237)
    TextView mTitle_bottom_3;
    @BindView(2131493238)
    TextView mTitle_bottom_4;
    @BindView(2131493239)
    TextView mTitle_bottom_5;
    @BindView(2131493240)
    TextView mTitle_bottom_6;

    /**
     * Six tiles for the recommended list; bindRecommendVideos hides them all and then reveals them
     * two at a time.
     */
    @BindView(2131493276)
    RecImageView mImg_top_1;
    @BindView(2131493277)
    RecImageView mImg_top_2;
    @BindView(2131493278)
    RecImageView mImg_top_3;
    @BindView(2131493279)
    RecImageView mImg_top_4;
    @BindView(2131493280)
    RecImageView mImg_top_5;
    @BindView(2131493281)
    RecImageView mImg_top_6;

    @BindView(2131493270)
    TextView mDis_top_1;
    @BindView(2131493271)
    TextView mDis_top_2;
    @BindView(2131493272)
    TextView mDis_top_3;
    @BindView(2131493273)
    TextView mDis_top_4;
    @BindView(2131493274)
    TextView mDis_top_5;
    @BindView(2131493275)
    TextView mDis_top_6;

    @BindView(2131493282)
    TextView mTitle_top_1;
    @BindView(2131493283)
    TextView mTitle_top_2;
    @BindView(2131493284)
    TextView mTitle_top_3;
    @BindView(2131493285)
    TextView mTitle_top_4;
    @BindView(2131493286)
    TextView mTitle_top_5;
    @BindView(2131493287)
    TextView mTitle_top_6;

    /**
     * Dim layer behind the episode panel, faded between alpha 0.2 and 1. Tapping it closes the
     * panel through hintPop.
     */
    @BindView(2131494288)
    View v_shadow_bg;


    /**
     * Arrow rotations for the introduction toggle, created on first use and reused after that.
     */
    private RotateAnimation collapseAnimation;
    private RotateAnimation expandAnimation;
    /**
     * Adapter position of the "more" row that last triggered an automatic next-page load. Binding
     * the same position again does not load twice, and -1 means no load has been triggered since
     * the last refresh.
     */
    private int lastLoadPosition = -1;
    /**
     * One-based comment page sent with each comment request. loadNextPage increments it and
     * refreshOnResume resets it to 1.
     */
    private int page = 1;
    /**
     * When true, no further comment pages are requested from either the "more" row click or its
     * binding. refreshOnResume clears it.
     */
    boolean noMoreData = false;


    CommentAdapter2 commentAdapter;
    /**
     * Comments currently shown. Null or empty makes the adapter show a single empty row.
     */
    List<CommentInfo> comments;

    /**
     * Set when the user leaves through a soybean item, so the next onStart fetches the detail data
     * again.
     */
    private boolean needReload;
    AnimationDrawable loadingAnimation;
    private RequestOptions placeholderOptions;
    private QYWebView webView;
    /**
     * Last parse result that needed web resolution. applyJsRequest writes a new HD source into it
     * and replays it.
     */
    private MovieResult movieResult;
    /**
     * Decoded script kept from the most recent injectable parse result.
     */
    String jsCode;

    @SuppressLint("HandlerLeak")
    Handler handler = new AdRotateHandler2(this);
    private MovieApi2 episodeService;
    /**
     * Episode index restored from watch history. playMovie reapplies the saved playback position
     * only while the player is on this same episode.
     */
    private int startIndex;

    RequestOptions options;
    /**
     * Episode list from the last detail result. The panel adapter is built from it.
     */
    private List<EpisodeInfo> episodes;
    /**
     * Source passed to the parse request in startPlay.
     */
    private String source;
    /**
     * Strip position of the episode whose index matches the player's current index. bindVideoInfo
     * scrolls to it when no history index applies.
     */
    private int episodePosition;
    /**
     * Cached login flag. It decides the comment-input action, the watch-list gate and whether
     * delete buttons show on comments.
     */
    boolean loggedIn = false;
    private CacheAdapter popAdapter;
    private FilterAdapter filterAdapter;
    /**
     * Set when the panel is first built for a video whose type equals "综艺". It switches the panel
     * to a vertical list with title labels.
     */
    private boolean isVariety;
    VideoInfo currentVideo;

    /**
     * Local history record for the current series, or null when there is none. It supplies the
     * resume episode and position.
     */
    private HVideoBean historyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_des;
    }


    /**
     * The source is stored even when startPlay returns early because a load is running or the
     * video is locked, so a later startPlay uses it.
     */
    public void setSource(String source) {
        this.source = source;
        startPlay();
    }


    @Override
    protected void initView() {
        //设置播放器尺寸
        int screenWidth = DeviceUtils.getScreenWidth(activity);
        // Player height is derived from screen width at 16:9 with integer division; for example,
        // width 1080 gives 1080 * 9 / 16 = 607.
        ViewGroup.LayoutParams mQyVideoViewLayoutParams = mQyVideoView.getLayoutParams();
        mQyVideoViewLayoutParams.width = screenWidth;
        mQyVideoViewLayoutParams.height = screenWidth * 9 / 16;
        mQyVideoView.setLayoutParams(mQyVideoViewLayoutParams);
        // The player is registered as a lifecycle observer, so it receives the activity's
        // lifecycle events directly.
        getLifecycle().addObserver(mQyVideoView);

        ((TextView) findViewById(R.id.tv_des_device_id)).setText(DeviceUtils.getDeviceUuid(this));

        // Sets the comment-input prompt and avatar before any network data arrives.
        updateLoginState();

        // Registered here and unregistered in onDestroy, so onNetEvent receives login events for
        // the whole life of the screen.
        EventBus.getDefault().register(this);
        // Rounded corners are used for the house ad image, and placeholderOptions are used for
        // every recommendation thumbnail.
        options = new RequestOptions()
                .transform(new RoundedCornersTransformation(activity, 12.0F));
        placeholderOptions = new RequestOptions()
                .placeholder(R.drawable.ic_video_default_horizontal);

        // The loading view's background must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();
        // The detail request and the house ad request run in parallel, and neither waits for the
        // other.
        loadPlayInfo();
        loadVideoInfo();
    }

    /**
     * Guests send null uid and token. currentVideo must already be set, because its id, index and
     * title identify the thread and are read without a null check. The page sent is whatever page
     * holds at call time.
     */
    private void loadComments() {
        String uid = null;
        String token = null;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            uid = userInfo.uid;
            token = userInfo.token;
        }
        ApiFactory.create(CollectApi.class).getComments(uid, token, currentVideo.getId(), currentVideo.getIndex(), currentVideo.getTitle(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommentsLoadObserver(VideoDesActivity.this));
    }

    /**
     * Re-reads login state from UserManager. A logged-in user gets an avatar and a short prompt;
     * otherwise the avatar is hidden and the prompt invites login.
     */
    private void updateLoginState() {
        loggedIn = UserManager.getInstance().isLoggedIn();
        if (loggedIn) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            Glide.with(VideoDesActivity.this).load(userInfo.avatar).apply(new RequestOptions().circleCrop().error(R.drawable.icon_default_head)).into(iv_head);
            iv_head.setVisibility(View.VISIBLE);
            tv_input.setText("我来说两句");
        } else {
            iv_head.setVisibility(View.GONE);
            tv_input.setText("一秒登录，说说你的看法");
        }
    }

    /**
     * Advances page before requesting; for example, after page 1 has loaded, the next call
     * requests page 2. It does nothing once noMoreData is set.
     */
    private void loadNextPage() {
        if (noMoreData) {
            return;
        }
        page++;
        loadComments();
    }

    /**
     * Fetches the house ad only when the config exists and its video-details id is positive; the
     * result goes to YrAdInfoObserver, which is scoped to this screen's lifecycle. In any other
     * case nothing is requested.
     */
    private void loadVideoInfo() {
        YrConfigInfo configInfo = AppContext.getInstance().getYrConfigInfo();
        if (configInfo != null && configInfo.getVideoDetails() > 0) {
            ProviderHolder.getInstance().getAdService().getAdInfo(configInfo.getVideoDetails())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new YrAdInfoObserver(this));
            return;
        }


    }


    /**
     * Accepts a null result, in which case the player gets a null episode list. The callback and
     * listener objects created here route player events back to this activity.
     */
    void setupPlayer(VideoDesResult videoDesResult) {
        mQyVideoView.mOrientationEnabled = true;
        mQyVideoView.checkVolumeLevel(this);
        mQyVideoView.setVideoFromType(397);
        mQyVideoView.bindActivity(this, false);
        mQyVideoView.setEpisodeListAndUI(videoDesResult == null ? null : videoDesResult.getEpisodeInfos(), false);
        mQyVideoView.setVideoAllCallBack(new VideoPlayCallback(this));
        mQyVideoView.setQyVideoListener(new VideoViewListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result first, then the request code 12031 cases are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result 440 re-runs the download flow, and result 171 opens the share popup 600 ms later
        // by posting on a view of this screen.
        if (requestCode == 12031 && resultCode == 440) {
            clickDownload(null);
        } else if (requestCode == 12031 && resultCode == 171) {
            mAdAppLayout.postDelayed(() -> ShareHelper.getInstance().showSharePopup(VideoDesActivity.this, mRvEpisode, 23), 600L);
        }
    }

    /**
     * Sends a "video_des_access_error" analytics event with the failing path, the stored operator
     * preference (5002 when unset), the hour of day from 0 to 23, the city and the server host. An
     * error at 14:30 reports time "14".
     */
    void reportAccessError(String path) {
        int operator = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        Map<String, String> map = new HashMap<>();
        map.put("error", path);
        map.put("operator", String.valueOf(operator));
        map.put("time", String.valueOf(hour));
        map.put("from", DeviceUtils.getCityName());
        map.put("domain", ServerConfig.host);
        MobclickAgent.onEvent(AppContext.getInstance(), "video_des_access_error", map);
    }

    /**
     * The order matters here. currentVideo must be set first because every later step reads it.
     * historyBean is loaded before bindVideoInfo, which restores the episode from it.
     * handleLockedVideo runs after the episode list so it can hide that list.
     */
    void bindVideoDetail(VideoDesResult videoDesResult) {
        currentVideo = videoDesResult.getCurrentVideo();
        mQyVideoView.setEpisodeList(currentVideo.getId() + "", currentVideo.getTitle(), currentVideo.getPic(), videoDesResult.getEpisodeInfos());
        loadAds();
        historyBean = HVideoHelp.HELP.loadOneId(String.valueOf(currentVideo.getId()));
        bindVideoInfo();
        setupEpisodeList(videoDesResult.getEpisodeInfos());
        bindRecommendVideos(videoDesResult);
        showSoyBean();
        handleLockedVideo();
        // Comment paging restarts at page 1 for the new video, and refreshOnResume reloads the
        // list.
        page = 1;
        refreshOnResume();
    }


    /**
     * Returns early unless the soybean config exists with a positive detailsPage value and the
     * cached list is non-empty.
     */
    private void showSoyBean() {
        if (AppContext.getInstance().getSoybeanInfo() == null || AppContext.getInstance().getSoybeanInfo().getDetailsPage() <= 0) {
            return;
        }

        List<SoybeanContentInfoPlus> soybeanContentInfoPluses = getCachedSoybeanList();
        if (soybeanContentInfoPluses == null || soybeanContentInfoPluses.size() <= 0) {
            return;
        }


        ll_soy.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(context, "soy_des_show_num");
        rv_soy_data.setNestedScrollingEnabled(false);
        SoyBeanAdapter soybeanAdapter = new SoyBeanAdapter();
        // Two-column vertical grid. Nested scrolling is off so the outer scroll view handles
        // scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        rv_soy_data.setLayoutManager(layoutManager);
        soybeanAdapter.setNewData(soybeanContentInfoPluses);
        rv_soy_data.setAdapter(soybeanAdapter);
        // The spacing decoration is added only once, so binding a second video does not stack the
        // spacing.
        if (rv_soy_data.getItemDecorationCount() <= 0) {
            rv_soy_data.addItemDecoration(new GridSpacingDecoration(this));
        }
        // The click handler checks the index against the list captured at setup. It marks
        // needReload and saves history before ContentRouter opens the item, so onStart reloads the
        // detail data when the user returns.
        soybeanAdapter.setOnItemClickListener((adapter, view, position) -> {
            MobclickAgent.onEvent(context, "soy_des_click_num");
            if (soybeanContentInfoPluses.size() > position) {
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                needReload = true;
                if (mQyVideoView != null) {
                    mQyVideoView.saveHistory(true, true);
                }
                ContentRouter.openVideo(activity, soybeanContentInfoPluses.get(position).getIdInt(), 0);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before reloading, so the reload happens once per return from the
        // soybean item.
        if (needReload) {
            needReload = false;
            loadPlayInfo();
        }
        // Only the top feed ad gets start and stop calls; the other slots are not forwarded here.
        if (flowAdView != null) {
            flowAdView.onStart(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (flowAdView != null) {
            flowAdView.onStop(null);
        }
    }


    /**
     * Reads JSON stored under "soybean_info" and parses it with Gson into a typed list. When the
     * key is missing it returns null.
     */
    private List<SoybeanContentInfoPlus> getCachedSoybeanList() {
        String value = AppContext.getInstance().getVideoControlStore().getString("soybean_info");
        if (value != null) {
            return AppContext.getInstance().getGson().fromJson(value, new SoybeanContentTypeToken(VideoDesActivity.this).getType());
        }
        return null;
    }


    /**
     * The first call builds the adapter, decoration and layout manager. Later calls only refresh
     * the data, so the layout chosen the first time stays for the life of the screen.
     */
    private void setupEpisodePop() {
        if (popAdapter == null) {
            popAdapter = new CacheAdapter(episodes);
            rcv_pop_selected.addItemDecoration(new ItemSpacingDecoration2(this));
            // A "综艺" type gets a one-column vertical list. Any other type gets a five-column grid.
            if ("综艺".equals(currentVideo.getType())) {
                isVariety = true;
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                rcv_pop_selected.setLayoutManager(layoutManager);

            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(VideoDesActivity.this, 5);
                layoutManager.setSmoothScrollbarEnabled(true);
                layoutManager.setAutoMeasureEnabled(true);
                rcv_pop_selected.setLayoutManager(layoutManager);
                rcv_pop_selected.setHasFixedSize(true);

            }
            rcv_pop_selected.setHasFixedSize(true);
            rcv_pop_selected.setItemAnimator(new DefaultItemAnimator());
            rcv_pop_selected.setAdapter(popAdapter);
        } else {
            popAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Adapter for the slide-up episode panel. It keeps the list it was given, so a later change to
     * the activity's episodes field does not reach it.
     */
    public class CacheAdapter extends RecyclerView.Adapter {

        List<EpisodeInfo> episodes;


        public CacheAdapter(List<EpisodeInfo> episodes) {
            super();
            this.episodes = episodes;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TextViewHolder) holder, position);
        }


        /**
         * Both holder kinds are created with showIndex true, so a tap in the panel closes the
         * panel instead of pausing the player directly.
         */
        public TextViewHolder createHolder(ViewGroup parent, int viewType) {
            if (isVariety) {
                return new TextViewHolder(mInflater.inflate(R.layout.item_juji_pop_zy, parent, false), true);
            } else {
                return new TextViewPopHolder(mInflater.inflate(R.layout.item_juji_pop, parent, false), true);
            }

        }

        /**
         * A null entry is skipped, and the recycled holder keeps whatever it showed before.
         */
        public void bindHolder(TextViewHolder holder, int position) {
            EpisodeInfo info = episodes.get(position);
            if (info != null) {
                holder.bind(info);
            }

        }


        @Override
        public int getItemCount() {
            return episodes.size();
        }

    }


    /**
     * Opens the chosen video in a new instance of this screen, passing id and index as strings,
     * then finishes this one. finish saves history unless the video is locked.
     */
    private void openVideo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        Intent intent = new Intent(activity, VideoDesActivity.class);
        intent.putExtra("id", "" + videoInfo.getId());
        intent.putExtra("index", "" + videoInfo.getIndex());
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing while a load is running or the video is locked. The analytics event records the
     * title and episode as "title:index".
     */
    final void startPlay() {
        if (isLoading()) {
            return;
        }
        if (locked) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("video_info", mTvVideoTitle.getText().toString() + ":" + mQyVideoView.mEpisodeIndex);

        MobclickAgent.onEvent(activity, "open_native_video", map);
        episodeService = ApiFactory.create(MovieApi2.class);
        // A downloaded episode whose state equals 3 is played from its file path. The path is
        // wrapped as the HD source of a locally built MovieResult with the source marked "本地", so
        // no parse request is sent.
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(mQyVideoView.mSeriesId + "", mQyVideoView.mEpisodeIndex + "");
        if (downloadVideoInfo != null && downloadVideoInfo.getDownloadState() == 3) {
            MovieResult movieResult = new MovieResult();
            MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
            msgInfo.setTitle(downloadVideoInfo.getTitle());
            msgInfo.setPic(downloadVideoInfo.getPicUrl());
            msgInfo.setIndex(downloadVideoInfo.getEpisode());
            msgInfo.setId(downloadVideoInfo.getVideoId());
            msgInfo.setFrom("本地");

            MovieResult.MovieInfo hd = new MovieResult.MovieInfo();
            hd.setUrl(downloadVideoInfo.getFilePath());
            msgInfo.setHD(hd);

            movieResult.setMsg(msgInfo);

            mQyVideoView.setMovieData(movieResult);
            playMovie(movieResult);
        } else {
            // Otherwise the series id, the episode index and source go to the parse request, and
            // VideoParseObserver handles the result under this screen's lifecycle scope.
            episodeService.parseVideo(mQyVideoView.mSeriesId + "", mQyVideoView.mEpisodeIndex + "", source)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new VideoParseObserver(this));
        }
    }

    /**
     * The saved position is applied only when the current episode equals startIndex. For example,
     * history at episode 4 resumes episode 4 but not episode 5.
     */
    void playMovie(MovieResult movieResult) {
        if (mQyVideoView == null) {
            return;
        }
        MovieResult.MsgInfo msgInfo = movieResult.getMsg();
        mQyVideoView.setMovieData(movieResult);
        if (msgInfo != null) {
            if (historyBean != null && startIndex == mQyVideoView.mEpisodeIndex) {
                msgInfo.setLastDuration((int) historyBean.getP_index());
            }
            // Front type 1 hands resolution to the web view and stops here. Type 2 starts web
            // resolution and also tries direct playback below.
            if (msgInfo.getFrontType() == 1 || msgInfo.getFrontType() == 2) {
                this.movieResult = movieResult;
                loadResolveWeb(msgInfo);
                if (msgInfo.getFrontType() == 1) {
                    return;
                }
            }
            // Checks HD, then SD, then SuperHD. The first non-empty URL starts playback, and
            // startMovie always receives the whole result.
            if (msgInfo.getHD() != null && !StringUtils.isEmpty(msgInfo.getHD().getUrl())) {
                mQyVideoView.startMovie(movieResult);
                return;
            }
            if (msgInfo.getSD() != null && !StringUtils.isEmpty(msgInfo.getSD().getUrl())) {
                mQyVideoView.startMovie(movieResult);
                return;
            }
            if (msgInfo.getSuperHD() != null && !StringUtils.isEmpty(msgInfo.getSuperHD().getUrl())) {
                mQyVideoView.startMovie(movieResult);
                return;
            }
        }
        // Reached when msgInfo is null or no quality level has a URL. The player shows error 202.
        mQyVideoView.handleError(new VideoExecption(202, "解析没有对应清晰度资源"));
    }

    /**
     * Takes a URL and headers from the web page and writes them in as the HD source of the stored
     * result, then replays that result. It does nothing unless an earlier result is stored.
     */
    public void applyJsRequest(JsRequestInfo jsRequestInfo) {
        if (mQyVideoView == null || jsRequestInfo == null || movieResult == null || movieResult.getMsg() == null) {
            return;
        }
        MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
        movieInfo.setUrl(jsRequestInfo.getUrl());
        movieInfo.setHeader(jsRequestInfo.getHeaders());
        movieResult.getMsg().setHD(movieInfo);
        mQyVideoView.playResult(movieResult);
    }

    public void handleMovieResult(MovieResult result) {
        if (result != null && result.getMsg() != null) {
            movieResult = result;
            loadResolveWeb(result.getMsg());
        }
    }

    /**
     * Returns without loading when there is no resolve URL. The web view is looked up and bridged
     * only once; later calls reuse it.
     */
    public void loadResolveWeb(MovieResult.MsgInfo msgInfo) {
        if (msgInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(msgInfo.getResolveWebUrl())) {
            return;
        }
        if (webView == null) {
            webView = findViewById(R.id.qy_web);
            //注入js交互接口
            JsBridge jsBridge = new JsBridge(activity, webView);
            // Exposes the bridge to page scripts under the name "java_qy".
            webView.addJavascriptInterface(jsBridge, "java_qy");

            // The custom listener is attached only when the web view is first set up and that
            // first result asks for script injection. Later results only replace jsCode.
            if(msgInfo.isInjectJs()){
                jsCode = SignUtil.decode(msgInfo.getJsCode());
                webView.setOnQYWebViewCustomListener(new JsWebViewListener(this));
            }
        }else {
            if(msgInfo.isInjectJs()){
                jsCode = SignUtil.decode(msgInfo.getJsCode());
            }
        }
        String extract = msgInfo.getResolveWebUrl();
        webView.loadUrl(extract);
    }


    @Override
    protected void onDestroy() {
        // Feed ads are released first. The web view is then destroyed, the pending ad-rotation
        // messages are dropped so none fire on a dead screen, and EventBus is unregistered before
        // the superclass teardown.
        releaseFlowAds();
        if (webView != null){
            webView.destroy();
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The comment list restarts from page 1 on every resume, including after returning from
        // login or another screen.
        refreshOnResume();
    }


    /**
     * 从第一页重新加载评论
     */
    private void refreshOnResume() {
        // Before a detail result has bound currentVideo, there is nothing to load, so it returns.
        if (currentVideo == null) {
            return;
        }
        // The adapter and its layout manager are created once. Nested scrolling is off so the page
        // scroll view handles scrolling.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter2();
            rcy_comments.setLayoutManager(new LinearLayoutManager(activity));
            rcy_comments.setNestedScrollingEnabled(false);
            rcy_comments.setAdapter(commentAdapter);
        }
        // Paging state is reset and the old list is cleared before the request, so the adapter
        // shows the empty row until new data arrives.
        page = 1;
        noMoreData = false;
        lastLoadPosition = -1;
        comments = null;
        commentAdapter.notifyDataSetChanged();
        loadComments();
    }


    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        mQyVideoView.onConfigChanged(config);
        // The top feed ad is stopped in landscape and started again when the screen returns to any
        // other orientation.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (flowAdView != null) {
                flowAdView.onStop(null);
            }
        } else {
            if (flowAdView != null) {
                flowAdView.onStart(null);
            }
        }
    }


    private void loadPlayInfo() {
        try {
            // The intent is read only while the episode index is still 0, so a reload after
            // picking an episode keeps the picked episode.
            if (mQyVideoView.mEpisodeIndex == 0) {
                if (getIntent().hasExtra("id")) {
                    mQyVideoView.mSeriesId = getIntent().getStringExtra("id");
                    // The watch-list icon reflects whether the series id exists in local history.
                    if (HVideoHelp.HELP.isExist("" + mQyVideoView.mSeriesId)) {
                        mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
                    } else {
                        mVideoMenu.setImageResource(R.drawable.detail_icon_addlist);
                    }
                }
                if (getIntent().hasExtra("index")) {
                    mQyVideoView.mEpisodeIndex = Integer.parseInt(getIntent().getStringExtra("index"));
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        episodeService = ApiFactory.create(MovieApi2.class);
        // Requests detail data for the player's series id and episode index, and VideoInfoObserver
        // handles the result under this screen's lifecycle scope.
        episodeService.getVideoDes(mQyVideoView.mSeriesId + "", mQyVideoView.mEpisodeIndex + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeScope())
                .subscribe(new VideoInfoObserver(this));
    }


    /**
     * Fills the metadata text fields. The grade text is prefixed, and the refresh time is set only
     * when it is non-empty.
     */
    private void bindVideoInfo() {
        if (currentVideo != null) {
            mTvVideoTitle.setText(currentVideo.getTitle());
            mTvVideoClarity.setText(currentVideo.getClarity());
            mTvVideoGrade.setText("评分" + currentVideo.getGrade());
            if (!TextUtils.isEmpty(currentVideo.getNextRefreshTime())) {
                mTvNextRefreshTime.setText(currentVideo.getNextRefreshTime());
            }
            mTvVideoCountry.setText(currentVideo.getCountry());
            mTvVideoType.setText(currentVideo.getType());
            mTvVideoAuthor.setText(currentVideo.getActor());
            mTvVideoDes.setText(currentVideo.getDescription());
        }

        // An empty or "0" history index is treated as no history. A value that fails to parse
        // falls back to episode 0.
        if (historyBean != null && !TextUtils.isEmpty(historyBean.getIndex()) && !"0".equals(historyBean.getIndex())) {
            int index = 0;
            try {
                index = Integer.valueOf(historyBean.getIndex());
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            mQyVideoView.mEpisodeIndex = index;
            startIndex = index;
            // Scrolls three positions before the restored episode to keep it in view; for example,
            // index 7 scrolls to position 4, and index 3 or lower scrolls to 0.
            if (index > 3) {
                mRvEpisode.scrollToPosition(index - 3);
            } else {
                mRvEpisode.scrollToPosition(0);
            }
        } else {
            mRvEpisode.scrollToPosition(episodePosition);
        }
    }


    /**
     * Footer row of the comment list. A tap loads the next page unless the device is offline,
     * which also changes the footer text, or every page has been loaded.
     */
    class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView moreText;

        public MoreHolder(View view) {
            super(view);
            moreText = view.findViewById(R.id.item_more_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (!NetworkUtils2.isNetworkAvailable(activity)) {
                ToastUtils.show(activity, "网络错误");
                moreText.setText("网络不可用");
                return;
            }
            if (noMoreData) {
                ToastUtils.show(activity, "数据已全部加载");
                return;
            }

            loadNextPage();
        }
    }

    /**
     * Single row shown when there are no comments.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by all recommendation tiles. It opens the VideoInfo stored under the video_info tag,
     * and views without that tag are ignored.
     */
    class VideoItemClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            if (v != null && v.getTag(R.id.video_info) instanceof VideoInfo) {
                openVideo((VideoInfo) v.getTag(R.id.video_info));
            }
        }
    }

    /**
     * Header row at position 0 of a non-empty comment list.
     */
    class AllVideoHolder extends RecyclerView.ViewHolder {


        public AllVideoHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds one comment. The holder keeps the comment so its delete and praise listeners can act
     * on it.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        ImageView headView;
        ImageView closeView;
        ImageView zanView;
        TextView nameView;
        TextView timeView;
        TextView praiseView;
        TextView contentView;

        CommentInfo comment;
        final VideoDesActivity activity = VideoDesActivity.this;

        public CommentHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.iv_head);
            closeView = itemView.findViewById(R.id.iv_close);
            zanView = itemView.findViewById(R.id.iv_zan);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            praiseView = itemView.findViewById(R.id.tv_praise_num);
            contentView = itemView.findViewById(R.id.tv_comment_content);
        }

        public void bind(CommentInfo commentInfo) {
            if (commentInfo != null) {
                this.comment = commentInfo;
                Glide.with(activity).load(commentInfo.getAvatar()).apply(new RequestOptions().circleCrop().error(R.drawable.icon_default_head)).into(headView);
                praiseView.setText(commentInfo.getPraise_num() + "");
                // A praised flag of 1 shows the active praise icon; any other value shows the
                // inactive one.
                if (commentInfo.getIs_praised() == 1) {
                    zanView.setImageResource(R.drawable.icon_zan_hov);
                } else {
                    zanView.setImageResource(R.drawable.icon_comment_zan);
                }
                // The delete button shows only when logged in and the comment's user id, compared
                // as a string, equals the current user's uid.
                if (loggedIn) {
                    if ((commentInfo.getUser_id()+"").equals(UserManager.getInstance().getUserInfo().uid)) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.GONE);
                    }
                } else {
                    closeView.setVisibility(View.GONE);
                }
                timeView.setText(commentInfo.getCreated_at());
                nameView.setText(commentInfo.getNickname());
                contentView.setText(commentInfo.getContent());

                // New listeners are attached on every bind, so a recycled holder always acts on
                // its current comment.
                closeView.setOnClickListener(new CommentDeleteClickListener(this));
                zanView.setOnClickListener(new CommentPraiseClickListener(this, commentInfo));
            }
        }
    }

    /**
     * With n comments the list has n + 2 rows: position 0 is the header, positions 1 to n are
     * comments, and the last is the "more" row. For example, 3 comments give rows 0 to 4, with
     * comments at 1 to 3.
     */
    class CommentAdapter2 extends RecyclerView.Adapter {

        VideoDesActivity activity = VideoDesActivity.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 is the header, 1 a comment and -2 the empty row. Any other type, which
            // here is -1 for the footer, builds the "more" row.
            if (0 == viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_all, parent, false);
                return activity.new AllVideoHolder(itemView);
            } else if (1 == viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false);
                return activity.new CommentHolder(itemView);
            } else if (-2 == viewType) {
                return activity.new EmptyHolder(activity.mInflater.inflate(R.layout.item_empty_layout, parent, false));
            }
            return activity.new MoreHolder(activity.mInflater.inflate(R.layout.item_more_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Comment rows read comments[position - 1] because the header holds position 0.
            if (holder instanceof CommentHolder) {
                ((CommentHolder) holder).bind(activity.comments.get(position - 1));
            } else if (holder instanceof MoreHolder) {
                // Binding the footer auto-loads the next page the first time each position shows,
                // so scrolling to the end pages in without a tap.
                if (!(activity.lastLoadPosition == position)) {
                    activity.lastLoadPosition = position;
                    activity.loadNextPage();
                }
            }
        }

        @Override
        public int getItemCount() {
            // When empty, the list has exactly one row, which is the empty row.
            return (activity.comments != null && activity.comments.size() > 0) ? activity.comments.size() + 2 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The empty state is checked first, so the -1 footer type only appears when comments
            // exist.
            if (activity.comments == null || activity.comments.size() <= 0) {
                return -2;
            } else if (0 == position) {
                return 0;
            } else if (getItemCount() == position + 1) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * Episode cell shared by the strip (showIndex false) and the panel (showIndex true).
     */
    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView indexText;
        View chooseBtn;

        EpisodeInfo episode;
        boolean showIndex;

        public TextViewHolder(View itemView, boolean showIndex) {
            super(itemView);

            this.showIndex = showIndex;
            chooseBtn = itemView.findViewById(R.id.rl_choose_btn);
            indexText = itemView.findViewById(R.id.tv_index);
            chooseBtn.setOnClickListener(this);
        }


        public void bind(EpisodeInfo info) {
            if (info != null) {
                this.episode = info;
                // Shows the episode number, or the title when the cell is in the strip or the
                // video is a variety show.
                if (showIndex && !isVariety) {
                    indexText.setText(info.getIndex() + "");
                } else {
                    indexText.setText(info.getTitle());
                }
                // The cell whose index equals the player's current index is highlighted.
                if (mQyVideoView.mEpisodeIndex == info.getIndex()) {
                    indexText.setTextColor(ColorUtils.getColor(context, R.color.white));
                    chooseBtn.setBackgroundResource(R.drawable.choose_tv_play_bg);
                } else {
                    indexText.setTextColor(ColorUtils.getColor(context, R.color.color_33));
                    chooseBtn.setBackgroundResource(R.drawable.choose_tv_bg);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Nothing changes when offline, not even the selected episode.
            if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
                ToastUtils.show(getBaseContext(), "网络未连接，请检查网络");
                return;
            }
            if (episode != null) {
                mQyVideoView.mEpisodeIndex = episode.getIndex();
                if (filterAdapter != null) {
                    filterAdapter.notifyDataSetChanged();
                }
            }
            // A panel tap closes the panel and passes true to the close listener. A strip tap
            // pauses the player, resets its ad views and view type, and plays the new episode at
            // once.
            if (showIndex) {
                animateEpisodePanel(true);
            } else {
                if (mQyVideoView != null) {
                    mQyVideoView.onVideoPause();
                    mQyVideoView.hideAdLayouts();
                    mQyVideoView.setViewType(420);
                }
                mQyVideoView.showProAd();
                startPlay();
            }
        }
    }

    /**
     * Adapter for the horizontal episode strip. Each cell is created with showIndex false, so a
     * tap starts playback directly.
     */
    public class FilterAdapter extends RecyclerView.Adapter {

        List<EpisodeInfo> episodes;


        public FilterAdapter(List<EpisodeInfo> episodes) {
            super();
            this.episodes = episodes;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TextViewHolder) holder, position);
        }


        public TextViewHolder createHolder(ViewGroup parent, int viewType) {
            return new TextViewHolder(mInflater.inflate(R.layout.item_juji, parent, false), false);
        }

        public void bindHolder(TextViewHolder holder, int position) {
            EpisodeInfo info = episodes.get(position);
            if (info != null) {
                holder.bind(info);
            }

        }


        @Override
        public int getItemCount() {
            return episodes.size();
        }


    }


    /**
     * Panel cell that also shows a marker view when the episode's remark flag is false.
     */
    public class TextViewPopHolder extends TextViewHolder implements View.OnClickListener {
        View yuTag;

        public TextViewPopHolder(View itemView, boolean showIndex) {
            super(itemView, showIndex);
            yuTag = itemView.findViewById(R.id.iv_yu_tag);
        }

        @Override
        public void bind(EpisodeInfo info) {
            super.bind(info);
            if (info != null) {
                if (info.isRemark()) {
                    yuTag.setVisibility(View.GONE);
                } else {
                    yuTag.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs on the main thread after a login change. Comments are rebound because delete-button
     * visibility depends on login state, and the watch-list icon is re-read from local history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(LoginEvent event) {
        updateLoginState();
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        if (mQyVideoView != null) {
            if (HVideoHelp.HELP.isExist(mQyVideoView.mSeriesId + "")) {
                mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            } else {
                mVideoMenu.setImageResource(R.drawable.detail_icon_addlist);
            }
        }
    }

    @OnClick(2131493520)
    public void onVideoMenu(View view) {
        // Guests get a prompt and the login dialog. If the dialog is already attached, the tap
        // removes it instead, so repeated taps toggle it.
        if (!loggedIn) {
            ToastUtils.show("登录后即可加入看单哦~");
            MobclickAgent.onEvent(this,"des_enter_login");
            FragmentManager manager = getSupportFragmentManager();
            DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(LoginFragment.class.getName());
            if (dialog != null) {
                removeLoginFragment();
                return;
            }
            dialog = new LoginFragment();
            dialog.show(manager, LoginFragment.class.getName());
            return;
        }
        MobclickAgent.onEvent(this,"video_menu_btn");
        // Membership is read from local history by series id. The icon is flipped before the
        // server call finishes, and the observers handle the result.
        boolean isSee = HVideoHelp.HELP.isExist(mQyVideoView.mSeriesId + "");
        if (isSee) {
            mVideoMenu.setImageResource(R.drawable.detail_icon_addlist);
            List<Integer> list = new ArrayList<>();
            list.add(Integer.valueOf(mQyVideoView.mSeriesId));
            ApiFactory.create(CollectApi.class).deleteCollects(UserManager.getInstance().getUserInfo().uid, list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new SeeListDeleteFallbackObserver(this));
        } else {
            mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            if (currentVideo == null) {
                return;
            }
            String type = currentVideo.getType();
            SubVBean subVBean = new SubVBean();
            subVBean.setV_id(currentVideo.getId() + "");
            subVBean.setV_img(currentVideo.getPic());// 配图
            // Type 2 is used for any non-empty type other than "电影", and 1 otherwise; for example,
            // a series type gives 2, and "电影" or an empty type gives 1.
            subVBean.setType(!TextUtils.isEmpty(type) && !"电影".equals(type) ? 2 : 1);
            subVBean.setV_sbTitle(currentVideo.getClarity());
            subVBean.setV_title(currentVideo.getTitle());//视频名称
            subVBean.setV_index(currentVideo.getIndex() + "");
            subVBean.setTime(System.currentTimeMillis());


            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setImg(currentVideo.getPic());
            collectInfo.setIndex(String.valueOf(currentVideo.getIndex()));
            collectInfo.setSub_title(currentVideo.getClarity());
            collectInfo.setVideo_id(String.valueOf(currentVideo.getId()));
            collectInfo.setTitle(currentVideo.getTitle());
            ApiFactory.create(CollectApi.class).addCollect(collectInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new SubVAddCallbackObserver(this, subVBean));
        }
    }

    /**
     * Watch-list toggle used from full screen. Unlike onVideoMenu it has no login check, does not
     * change the icon when removing, and reports through different observers.
     */
    public void onVideoMenuFull() {
        MobclickAgent.onEvent(this,"video_menu_full_btn");
        boolean isSee = HVideoHelp.HELP.isExist(mQyVideoView.mSeriesId + "");
        if (isSee) {
            List<Integer> list = new ArrayList<>();
            list.add(Integer.valueOf(mQyVideoView.mSeriesId));
            ApiFactory.create(CollectApi.class).deleteCollects(UserManager.getInstance().getUserInfo().uid, list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new SeeListDeleteObserver(this));
        } else {
            mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            if (currentVideo == null) {
                return;
            }
            String type = currentVideo.getType();
            SubVBean subVBean = new SubVBean();
            subVBean.setV_id(currentVideo.getId() + "");
            subVBean.setV_img(currentVideo.getPic());// 配图
            subVBean.setType(!TextUtils.isEmpty(type) && !"电影".equals(type) ? 2 : 1);
            subVBean.setV_sbTitle(currentVideo.getClarity());
            subVBean.setV_title(currentVideo.getTitle());//视频名称
            subVBean.setV_index(currentVideo.getIndex() + "");
            subVBean.setTime(System.currentTimeMillis());


            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setImg(currentVideo.getPic());
            collectInfo.setIndex(String.valueOf(currentVideo.getIndex()));
            collectInfo.setSub_title(currentVideo.getClarity());
            collectInfo.setVideo_id(String.valueOf(currentVideo.getId()));
            collectInfo.setTitle(currentVideo.getTitle());
            ApiFactory.create(CollectApi.class).addCollect(collectInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new SeeListAddObserver(this, subVBean));
        }
    }

    /**
     * Removes the login dialog fragment by its class-name tag. It commits only when the fragment
     * is found.
     */
    private void removeLoginFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = supportFragmentManager.findFragmentByTag(LoginFragment.class.getName());
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commit();
        }
    }


    /**
     * Back closes the innermost layer first: the comment popup, then full screen, then the episode
     * panel. Only then does it finish.
     */
    @Override
    public void onBackPressed() {
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
            return;
        }

        boolean exitfullScreen = mQyVideoView.exitFullscreenMode();
        if (exitfullScreen) {
            return;
        }
        if (ll_selected.getVisibility() == View.VISIBLE) {
            hideEpisodePanel();
            return;
        }
        finish();
    }

    /**
     * Turns the arrow 0 to 180 degrees around its centre in 200 ms and keeps the final angle.
     */
    public void expandIntroduce() {
        if (expandAnimation == null) {
            expandAnimation = new RotateAnimation(
                    0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            expandAnimation.setDuration(200);
            expandAnimation.setFillAfter(true);//播放完后是否停止
            expandAnimation.setAnimationListener(new ExpandAnimationListener(this));
        }
        mIvBriefArrow.startAnimation(expandAnimation);//开始播放动画
    }

    /**
     * Reverse of expandIntroduce, 180 back to 0 degrees in 200 ms.
     */
    public void collapseIntroduce() {
        if (collapseAnimation == null) {
            collapseAnimation = new RotateAnimation(
                    180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            collapseAnimation.setDuration(200);
            collapseAnimation.setFillAfter(true);//播放完后是否停止
            collapseAnimation.setAnimationListener(new CollapseAnimationListener(this));
        }
        mIvBriefArrow.startAnimation(collapseAnimation);//开始播放动画
    }

    /**
     * Set to true by handleLockedVideo and never cleared in this class. While true, startPlay and
     * clickDownload do nothing and finish skips saving history.
     */
    private boolean locked;

    /**
     * For a locked video: greys the download icon, pauses the current playback, switches the
     * player view type and hides the episode strip.
     */
    private void handleLockedVideo() {
        if (currentVideo == null) {
            return;
        }
        if (currentVideo.isLock()) {
            iv_download.setImageDrawable(ViewUtils.tintDrawable(getResources().getDrawable(R.drawable.homepage_icon_record), Color.parseColor("#D2D2D2")));
            mQyVideoView.getCurPlay().onVideoPause();
            mQyVideoView.setViewType(234);
            mLlJujiContent.setVisibility(View.GONE);
            locked = true;
        }
    }

    /**
     * Builds or refreshes the panel adapter, then slides the panel from the selected_view_high
     * offset up to 0 over 320 ms with deceleration while the shadow fades in.
     */
    private void showEpisodePanel() {
        setupEpisodePop();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ll_selected, "translationY", getResources().getDimension(R.dimen.selected_view_high), 0);
        translationY.addListener(new SelectedPanelShowListener(this));
        translationY.setInterpolator(new DecelerateInterpolator());
        translationY.setDuration(320);
        showShadow();
        translationY.start();
    }

    /**
     * Slides the panel back down by the same offset over 320 ms with acceleration. fromPanel tells
     * the listener whether the close came from an episode tap.
     */
    private void animateEpisodePanel(boolean fromPanel) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ll_selected, "translationY", 0, getResources().getDimension(R.dimen.selected_view_high));
        translationY.addListener(new SelectedPanelHideListener(this, fromPanel));
        translationY.setInterpolator(new AccelerateInterpolator());
        translationY.setDuration(320);
        hideShadow();
        translationY.start();
    }

    private void hideEpisodePanel() {
        animateEpisodePanel(false);
    }

    /**
     * Both shadow animations run between alpha 0.2 and 1.0, so the layer never becomes fully
     * transparent.
     */
    private void showShadow() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v_shadow_bg, "alpha", 0.2f, 1.0f);
        animator.start();
    }

    private void hideShadow() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v_shadow_bg, "alpha", 1.0f, 0.2f);
        animator.start();
    }


    @OnClick(2131493822)
    public void goSubject(View view) {
        MobclickAgent.onEvent(activity, "video_des_click_botton_more");
        startActivity(new Intent(VideoDesActivity.this, SubjectActivity.class));
    }


    @OnClick(2131493599)
    public void clickRefresh(View view) {
        // Tapping the loading view retries the detail request.
        loadPlayInfo();
    }


    @OnClick(2131494172)
    public void clickInput(View view) {
        // Logged-in users get the comment popup, reused across taps with the current video; it
        // needs both currentVideo and user info. Guests go to login.
        if (loggedIn) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (currentVideo == null || userInfo == null) {
                return;
            }
            if (commentPopup == null) {
                commentPopup = new CommentPopupWindow(this, currentVideo);
                commentPopup.setCallback(new CommentAddedListener(this));
            } else {
                commentPopup.setVideoInfo(currentVideo);
            }
            commentPopup.show(view);
        } else {
            Navigator.goLogin(this);
        }
    }


    @OnClick(2131493480)
    public void clickDownload(View view) {
        // Locked videos and videos without a series id cannot start a download. A tap during a
        // running load is ignored.
        if (locked) {
            return;
        }
        MobclickAgent.onEvent(activity, "video_download");
        if (TextUtils.isEmpty(mQyVideoView.mSeriesId)) {
            ToastUtils.show(activity, "视频id错误");
            return;

        }
        if (isLoading()) {
            return;
        }
        episodeService = ApiFactory.create(MovieApi2.class);
        showLoading("正在获取剧集信息");
        // Fetches the episode list for the series while a loading message shows, and
        // PlayInfoObserver handles the result scoped to this activity's lifecycle.
        episodeService.getPlayInfo(mQyVideoView.mSeriesId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new PlayInfoObserver(this));
    }

    @OnClick(2131493484)
    public void clickFeedback(View view) {
        // Opens the feedback page from ServerConfig in the in-app web screen.
        MobclickAgent.onEvent(this, "video_user_feedback");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", ServerConfig.userbackIndexUrl);
        startActivity(intent);
    }


    @OnClick(2131493596)
    public void showIntroduce(View view) {
        // Toggles the introduction block and turns the arrow to match its visibility.
        if (mRlIntroduce.getVisibility() == View.GONE) {
            mRlIntroduce.setVisibility(View.VISIBLE);
            expandIntroduce();
        } else {
            mRlIntroduce.setVisibility(View.GONE);
            collapseIntroduce();
        }
    }

    @OnClick(2131494000)
    public void goBack(View view) {
        finish();
    }

    //隐藏dialog
    @OnClick(2131494288)
    public void hintPop(View view) {
        if (ll_selected.getVisibility() == View.VISIBLE) {
            hideEpisodePanel();
        }
    }

    //隐藏dialog
    @OnClick(2131493594)
    public void clickHintSelectedView(View view) {
        // Closes the panel without checking whether it is visible.
        hideEpisodePanel();
    }


    //显示剧集列表
    @OnClick(2131493597)
    public void showJujiPop(View view) {
        showEpisodePanel();
    }


    @OnClick(2131493522)
    public void onVideoShare(View view) {
        MobclickAgent.onEvent(this, "video_share_btn");
        // PlayerStateListener receives the share popup's callbacks.
        ShareHelper.getInstance().showSharePopupWithCallback(VideoDesActivity.this, view, 23, new PlayerStateListener(this));
    }


    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }


    /**
     * A null config means no ad in that slot. Only the top slot (type 1) keeps its view in
     * flowAdView and observes the lifecycle.
     */
    private void showFlowAd(AdInfo adInfo, int type) {
        if (adInfo == null) {
            return;
        }
        FlowMediaADView view = new FlowMediaADView(this);
        if(type == 1){
            flowAdView = view;
            getLifecycle().addObserver(flowAdView);
        }
        placeFlowAd(adInfo, type, view);
    }

    private void placeFlowAd(AdInfo adInfo, int type, FlowMediaADView view) {
        if (adInfo == null) {
            return;
        }
        // Type 1 goes to the top slot, 2 to the soybean slot and 3 to the middle slot. Any old ad
        // is released and removed first, so each slot holds one ad view.
        switch (type) {
            case 1:
                if (rl_top_ad.getChildCount() > 0) {
                    releaseAdChild(rl_top_ad);
                    rl_top_ad.removeAllViews();
                }
                rl_top_ad.addView(view);
                break;
            case 2:
                if (rl_soy_ad.getChildCount() > 0) {
                    releaseAdChild(rl_soy_ad);
                    rl_soy_ad.removeAllViews();
                }
                rl_soy_ad.addView(view);
                break;
            case 3:
                if (rl_middle_ad.getChildCount() > 0) {
                    releaseAdChild(rl_middle_ad);
                    rl_middle_ad.removeAllViews();
                }
                rl_middle_ad.addView(view);
                break;
        }
        // The ad view gets the screen width and a 16:9 height, the same as the player.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(activity);
        layoutParams.height = layoutParams.width * 9 / 16;
        view.setLayoutParams(layoutParams);

        view.loadAd(activity, adInfo, -1, -2, new FlowAdListener(this, type));
    }


    /**
     * Only the first child is checked, since placeFlowAd keeps at most one ad view per slot.
     */
    private void releaseAdChild(ViewGroup parent) {
        View child = parent.getChildAt(0);
        if (child instanceof FlowMediaADView) {
            // The view stops observing the lifecycle before it is released, so no lifecycle event
            // reaches a released view.
            getLifecycle().removeObserver((FlowMediaADView) child);
            ((FlowMediaADView) child).release();
        }
    }

    /**
     * Releases any ad view left in the three slots. Each container is null-checked before use.
     */
    private void releaseFlowAds() {
        if (rl_soy_ad != null && rl_soy_ad.getChildCount() > 0) {
            View view = rl_soy_ad.getChildAt(0);
            if (view instanceof FlowMediaADView) {
                ((FlowMediaADView) view).release();
            }
        }
        if (rl_top_ad != null && rl_top_ad.getChildCount() > 0) {
            View view = rl_top_ad.getChildAt(0);
            if (view instanceof FlowMediaADView) {
                ((FlowMediaADView) view).release();
            }
        }
        if (rl_middle_ad != null && rl_middle_ad.getChildCount() > 0) {
            View view = rl_middle_ad.getChildAt(0);
            if (view instanceof FlowMediaADView) {
                ((FlowMediaADView) view).release();
            }
        }
    }

    /**
     * Fills the top, soybean and middle slots, in that order, from the global ad config.
     */
    private void loadAds() {
        AdConfigInfo adConfigInfo = AppContext.getInstance().getAdConfigInfo();
        if (adConfigInfo != null) {
            showFlowAd(adConfigInfo.getVideoPageTop(), 1);
            showFlowAd(adConfigInfo.getXq(), 2);
            showFlowAd(adConfigInfo.getVideoPageMiddle(), 3);
        }
    }

    @Override
    public void finish() {
        // Playback history is saved on every exit through finish unless the video is locked.
        if (!locked) {
            mQyVideoView.saveHistory(true, true);
        }

        super.finish();
    }


    /**
     * Rotation state for the house ad. The handler reads the resource list, current index and
     * per-image seconds set by showOwnAd.
     */
    int adImageIndex;
    List<YrResourceInfo> adResources;
    int imageShowTime;


    /**
     * 绑定广告
     */
    void showOwnAd(YrAdInfo yrAdInfo) {
        // Nothing is shown when the ad or its resource list is null or empty.
        if (yrAdInfo == null || yrAdInfo.getResourceInfos() == null || yrAdInfo.getResourceInfos().size() <= 0) {
            return;
        }
        List<YrResourceInfo> resourceInfos = yrAdInfo.getResourceInfos();
        YrResourceInfo yrResourceInfo = resourceInfos.get(0);

        if (yrResourceInfo != null) {
            mAdAppLayout.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(context, "video_des_own_ad_show");
            // The click reads adImageIndex when tapped, so after rotation it reports the image
            // currently shown, not the first one.
            mAdAppLayout.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "video_des_own_click_ad");
                if (yrAdInfo.getResourceInfos().size() > adImageIndex) {
                    AdClickHandler.handleAdClick(activity, yrAdInfo, yrAdInfo.getResourceInfos().get(adImageIndex).getAdId());
                    StatisticManager.getInstance().addClick(yrAdInfo.getResourceInfos().get(adImageIndex).getAdId());
                }
            });
            Glide.with(activity).load(yrResourceInfo.getAdImg()).apply(options).into(iv_ad_img);
            tv_ad_btn.setText(yrResourceInfo.getButtonName());
            tv_ad_title.setText(yrResourceInfo.getAdTitle());
            tv_ad_brief.setText(yrResourceInfo.getAdSubtitle());
            StatisticManager.getInstance().addShow(yrResourceInfo.getAdId());
        }


        // 多张广告图时定时轮播
        if (yrAdInfo.getImageShowTime() > 0 && resourceInfos.size() > 1) {
            adResources = resourceInfos;
            adImageIndex = 0;
            imageShowTime = yrAdInfo.getImageShowTime();
            handler.removeMessages(LOAD_AD_INFO_BY_ID_FLAG);
            handler.sendEmptyMessageDelayed(LOAD_AD_INFO_BY_ID_FLAG, yrAdInfo.getImageShowTime() * 1000);
        }
    }


    private void bindRecommendVideos(VideoDesResult videoDesResult) {
        List<VideoInfo> videoInfos = videoDesResult.getRecommendVideos();
        List<VideoInfo> questionVideos = videoDesResult.getSyncVideos();
        List<VideoInfo> publicVideos = videoDesResult.getPublicVideos();
        VideoInfo videoInfo;
        VideoItemClickListener itemClickListener = new VideoItemClickListener();
        // Public videos fill the bottom grid only when there are more than five. Entries past the
        // sixth are ignored, and null entries leave their tile unchanged.
        if (publicVideos != null && publicVideos.size() > 5) {
            for (int i = 0; i < publicVideos.size(); i++) {
                videoInfo = publicVideos.get(i);
                if (videoInfo == null) {
                    continue;
                }
                switch (i) {
                    case 0:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_bottom_1);
                        mImg_bottom_1.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mImg_bottom_1.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_1.setOnClickListener(itemClickListener);
                        mTitle_bottom_1.setText(videoInfo.getTitle());
                        mDis_bottom_1.setText(videoInfo.getDes());
                        break;
                    case 1:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_bottom_2);
                        mImg_bottom_2.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_2.setOnClickListener(itemClickListener);
                        mImg_bottom_2.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mTitle_bottom_2.setText(videoInfo.getTitle());
                        mDis_bottom_2.setText(videoInfo.getDes());
                        break;
                    case 2:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_bottom_3);
                        mImg_bottom_3.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_3.setOnClickListener(itemClickListener);
                        mTitle_bottom_3.setText(videoInfo.getTitle());
                        mImg_bottom_3.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mDis_bottom_3.setText(videoInfo.getDes());
                        break;
                    case 3:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_bottom_4);
                        mImg_bottom_4.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_4.setOnClickListener(itemClickListener);
                        mImg_bottom_4.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mTitle_bottom_4.setText(videoInfo.getTitle());
                        mDis_bottom_4.setText(videoInfo.getDes());
                        break;
                    case 4:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_bottom_5);
                        mImg_bottom_5.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_5.setOnClickListener(itemClickListener);
                        mTitle_bottom_5.setText(videoInfo.getTitle());
                        mDis_bottom_5.setText(videoInfo.getDes());
                        mImg_bottom_5.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        break;
                    case 5:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_bottom_6);
                        mImg_bottom_6.setTag(R.id.video_info, videoInfo);
                        mImg_bottom_6.setOnClickListener(itemClickListener);
                        mTitle_bottom_6.setText(videoInfo.getTitle());
                        mDis_bottom_6.setText(videoInfo.getDes());
                        mImg_bottom_6.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        break;
                }
            }
        }

        // The top tiles are hidden before binding, so a shorter list than last time leaves no
        // stale tiles showing.
        mImg_top_1.setVisibility(View.GONE);
        mImg_top_2.setVisibility(View.GONE);
        mImg_top_3.setVisibility(View.GONE);
        mImg_top_4.setVisibility(View.GONE);
        mImg_top_5.setVisibility(View.GONE);
        mImg_top_6.setVisibility(View.GONE);

        mTitle_top_1.setVisibility(View.GONE);
        mTitle_top_2.setVisibility(View.GONE);
        mTitle_top_3.setVisibility(View.GONE);
        mTitle_top_4.setVisibility(View.GONE);
        mTitle_top_5.setVisibility(View.GONE);
        mTitle_top_6.setVisibility(View.GONE);

        mDis_top_1.setVisibility(View.GONE);
        mDis_top_2.setVisibility(View.GONE);
        mDis_top_3.setVisibility(View.GONE);
        mDis_top_4.setVisibility(View.GONE);
        mDis_top_5.setVisibility(View.GONE);
        mDis_top_6.setVisibility(View.GONE);

        // Recommended videos need more than two entries. Tiles are revealed in pairs only when the
        // second item of a pair binds; for example, five items show tiles 1 to 4 and keep tile 5
        // hidden. A null second item keeps its pair hidden.
        if (videoInfos != null && videoInfos.size() > 2) {
            for (int j = 0; j < videoInfos.size(); j++) {
                videoInfo = videoInfos.get(j);
                if (videoInfo == null) {
                    continue;
                }
                switch (j) {
                    case 0:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_top_1);
                        mImg_top_1.setTag(R.id.video_info, videoInfo);
                        mImg_top_1.setOnClickListener(itemClickListener);
                        mImg_top_1.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mTitle_top_1.setText(videoInfo.getTitle());
                        mDis_top_1.setText(videoInfo.getDes());
                        break;
                    case 1:
                        mImg_top_1.setVisibility(View.VISIBLE);
                        mImg_top_2.setVisibility(View.VISIBLE);

                        mTitle_top_1.setVisibility(View.VISIBLE);
                        mTitle_top_2.setVisibility(View.VISIBLE);

                        mDis_top_1.setVisibility(View.VISIBLE);
                        mDis_top_2.setVisibility(View.VISIBLE);

                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_top_2);
                        mImg_top_2.setTag(R.id.video_info, videoInfo);
                        mImg_top_2.setOnClickListener(itemClickListener);
                        mImg_top_2.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mTitle_top_2.setText(videoInfo.getTitle());
                        mDis_top_2.setText(videoInfo.getDes());
                        break;
                    case 2:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_top_3);
                        mImg_top_3.setTag(R.id.video_info, videoInfo);
                        mImg_top_3.setOnClickListener(itemClickListener);
                        mTitle_top_3.setText(videoInfo.getTitle());
                        mImg_top_3.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mDis_top_3.setText(videoInfo.getDes());
                        break;
                    case 3:
                        mImg_top_3.setVisibility(View.VISIBLE);
                        mImg_top_4.setVisibility(View.VISIBLE);

                        mTitle_top_3.setVisibility(View.VISIBLE);
                        mTitle_top_4.setVisibility(View.VISIBLE);

                        mDis_top_3.setVisibility(View.VISIBLE);
                        mDis_top_4.setVisibility(View.VISIBLE);

                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_top_4);
                        mImg_top_4.setTag(R.id.video_info, videoInfo);
                        mImg_top_4.setOnClickListener(itemClickListener);
                        mImg_top_4.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        mTitle_top_4.setText(videoInfo.getTitle());
                        mDis_top_4.setText(videoInfo.getDes());
                        break;
                    case 4:
                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_top_5);
                        mImg_top_5.setTag(R.id.video_info, videoInfo);
                        mImg_top_5.setOnClickListener(itemClickListener);
                        mTitle_top_5.setText(videoInfo.getTitle());
                        mDis_top_5.setText(videoInfo.getDes());
                        mImg_top_5.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        break;
                    case 5:
                        mImg_top_5.setVisibility(View.VISIBLE);
                        mImg_top_6.setVisibility(View.VISIBLE);

                        mTitle_top_5.setVisibility(View.VISIBLE);
                        mTitle_top_6.setVisibility(View.VISIBLE);

                        mDis_top_5.setVisibility(View.VISIBLE);
                        mDis_top_6.setVisibility(View.VISIBLE);

                        Glide.with(activity).asDrawable().load(videoInfo.getPic()).apply(placeholderOptions).into(mImg_top_6);
                        mImg_top_6.setTag(R.id.video_info, videoInfo);
                        mImg_top_6.setOnClickListener(itemClickListener);
                        mTitle_top_6.setText(videoInfo.getTitle());
                        mDis_top_6.setText(videoInfo.getDes());
                        mImg_top_6.setReadText(videoInfo.getClarity(), videoInfo.getGrade());
                        break;
                }
            }
        }
        // Sync videos load getvPic instead of getPic and fill the tiles in the order 1, 22, 2, 3,
        // 44, 4, again only when there are more than five.
        if (questionVideos != null && questionVideos.size() > 5) {
            for (int k = 0; k < questionVideos.size(); k++) {
                VideoInfo tempVideoInfo = questionVideos.get(k);
                if (tempVideoInfo == null) {
                    continue;
                }
                switch (k) {
                    case 0:
                        Glide.with(activity).asDrawable().load(tempVideoInfo.getvPic()).apply(placeholderOptions).into(mImg_1);
                        mImg_1.setTag(R.id.video_info, tempVideoInfo);
                        mImg_1.setOnClickListener(itemClickListener);
                        mImg_1.setReadText(tempVideoInfo.getClarity(), tempVideoInfo.getGrade());
                        mTitle_1.setText(tempVideoInfo.getTitle());
                        mDis_1.setText(tempVideoInfo.getDes());
                        break;
                    case 1:
                        Glide.with(activity).asDrawable().load(tempVideoInfo.getvPic()).apply(placeholderOptions).into(mImg_22);
                        mImg_22.setTag(R.id.video_info, tempVideoInfo);
                        mImg_22.setOnClickListener(itemClickListener);
                        mImg_22.setReadText(tempVideoInfo.getClarity(), tempVideoInfo.getGrade());
                        mTitle_22.setText(tempVideoInfo.getTitle());
                        mDis_22.setText(tempVideoInfo.getDes());
                        break;
                    case 2:
                        Glide.with(activity).asDrawable().load(tempVideoInfo.getvPic()).apply(placeholderOptions).into(mImg_2);
                        mImg_2.setTag(R.id.video_info, tempVideoInfo);
                        mImg_2.setOnClickListener(itemClickListener);
                        mTitle_2.setText(tempVideoInfo.getTitle());
                        mImg_2.setReadText(tempVideoInfo.getClarity(), tempVideoInfo.getGrade());
                        mDis_2.setText(tempVideoInfo.getDes());
                        break;
                    case 3:
                        Glide.with(activity).asDrawable().load(tempVideoInfo.getvPic()).apply(placeholderOptions).into(mImg_3);
                        mImg_3.setTag(R.id.video_info, tempVideoInfo);
                        mImg_3.setOnClickListener(itemClickListener);
                        mImg_3.setReadText(tempVideoInfo.getClarity(), tempVideoInfo.getGrade());
                        mTitle_3.setText(tempVideoInfo.getTitle());
                        mDis_3.setText(tempVideoInfo.getDes());
                        break;
                    case 4:
                        Glide.with(activity).asDrawable().load(tempVideoInfo.getvPic()).apply(placeholderOptions).into(mImg_44);
                        mImg_44.setTag(R.id.video_info, tempVideoInfo);
                        mImg_44.setOnClickListener(itemClickListener);
                        mTitle_44.setText(tempVideoInfo.getTitle());
                        mDis_44.setText(tempVideoInfo.getDes());
                        mImg_44.setReadText(tempVideoInfo.getClarity(), tempVideoInfo.getGrade());
                        break;
                    case 5:
                        Glide.with(activity).asDrawable().load(tempVideoInfo.getvPic()).apply(placeholderOptions).into(mImg_4);
                        mImg_4.setTag(R.id.video_info, tempVideoInfo);
                        mImg_4.setOnClickListener(itemClickListener);
                        mTitle_4.setText(tempVideoInfo.getTitle());
                        mDis_4.setText(tempVideoInfo.getDes());
                        mImg_4.setReadText(tempVideoInfo.getClarity(), tempVideoInfo.getGrade());
                        break;
                }
            }
        }

    }


    /**
     * Message code shared by the handler and showOwnAd for the timed house ad rotation.
     */
    private static final int LOAD_AD_INFO_BY_ID_FLAG = 0x344;


    /**
     * Marks episode id as current and refreshes the strip. It then scrolls to position id - 1, for
     * example id 5 to position 4, or to 0 when id is 1 or lower. It does nothing after destroy.
     */
    public void selectEpisode(int id) {
        if (isDestroyed() || mQyVideoView == null || mRvEpisode == null) {
            return;
        }
        mQyVideoView.mEpisodeIndex = id;
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
            if (id > 1) {
                mRvEpisode.scrollToPosition(id - 1);
            } else {
                mRvEpisode.scrollToPosition(0);
            }
        }
    }


    private void setupEpisodeList(List<EpisodeInfo> episodes) {
        // The list is stored even when it is too short for the strip, so the panel can still be
        // built from it.
        this.episodes = episodes;
        // Zero or one episode leaves the strip hidden and without an adapter.
        if (episodes == null || episodes.size() <= 1) {
            return;
        }
        mLlJujiContent.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mRvEpisode.setHasFixedSize(true);
        mRvEpisode.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        filterAdapter = new FilterAdapter(episodes);
        // Scans every entry, so if several share the current index, the last one sets
        // episodePosition.
        for (int i = 0; i < episodes.size(); i++) {
            EpisodeInfo episodeInfo = episodes.get(i);
            if (episodeInfo != null) {
                if (episodeInfo.getIndex() == mQyVideoView.mEpisodeIndex) {
                    episodePosition = i;
                }
            }
        }
        mRvEpisode.setAdapter(filterAdapter);
    }


}

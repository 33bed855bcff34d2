/*
 * Shows a scrolling list of videos and ad items loaded page by page from AdConfigService, and
 * plays whichever item ends up fully on screen. VideoScrollListener tracks drag, settle and idle
 * states and uses findFullyVisibleItem to pick currentPosition. When the list goes idle it posts
 * playCurrentVisibleItem through positionHandler. playVideoAt then either starts the row's player
 * and reports the play, or stops all players and starts an AdCountDownTimer. Ad timers share the
 * countDownMillis field, and EventBus events update follow flags and cancel timers.
 */
package com.js.movie.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.AppConstants;
import com.app.movie.AppContext;
import com.js.movie.AdConfigService;
import com.app.movie.ErrorLogger;
import com.js.movie.util.DeviceUtils;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.util.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.R;
import com.app.movie.ApiFactory;
import com.js.movie.util.StringUtils;
import com.js.movie.ViewVisibilityUtils;
import com.js.movie.base.SwipeBackActivity;
import com.js.movie.bean.SoybeanADInfo;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.bean.event.MineAttentionEvent;
import com.js.movie.bean.event.StopCountDownADEvent;
import com.js.movie.manager.ScrollSpeedLinearLayoutManger;
import com.js.movie.manager.VideoPlayerManager;
import com.js.movie.media.QYJZVideoPlayer;
import com.js.movie.ui.adapter.SoybeanVideoLikeAdapter;
import com.js.movie.widget.DefaultLoadMoreView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SoybeanVideoPlayActivity extends SwipeBackActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    public final Logger logger = new Logger(SoybeanVideoPlayActivity.class);
    /**
     * playVideoAt and the follow click index this list with adapter positions.
     */
    List<SoybeanVideoInfo> videoList = new ArrayList<>();
    SoybeanVideoLikeAdapter likeAdapter;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.toolbar_title)
    Toolbar mToolbar;
    @BindView(R.id.iv_tease_once)
    ImageView mIvTeaseOnce;
    @BindView(R.id.rl_root_like)
    RelativeLayout mRLRootLike;
    private View emptyErrorView;
    View emptyNoDataView;
    private Button errorRefreshButton;
    private Button refreshButton;
    AdConfigService videoService;
    /**
     * One-based page for getVideoList; it is raised before each load-more and rolled back by
     * handleLoadFailure when that page fails.
     */
    int pageNum = 1;
    AnimationDrawable loadingDrawable;
    /**
     * Stays true until the first non-scrolling onScrolled call plays position 0, which is the
     * starting value of currentPosition.
     */
    private boolean pendingInitialPlay;
    private ObjectAnimator scaleXUpAnimator;
    private ObjectAnimator scaleYUpAnimator;
    private ObjectAnimator scaleXDownAnimator;
    private ObjectAnimator scaleYDownAnimator;
    /**
     * Remaining ad countdown shared by every AdCountDownTimer: each tick writes it and playVideoAt
     * starts the next timer from it, while a finish or StopCountDownADEvent restores 11000.
     */
    private long countDownMillis = 11000;//倒计时
    private AdCountDownTimer adCountDownTimer;
    private ScrollSpeedLinearLayoutManger layoutManager;
    private boolean isScrolling = false;
    /**
     * Filled by onScrolled; visibleVideoPosition is a child index inside the RecyclerView, not an
     * adapter position, and it keeps its old value when no child is fully visible.
     */
    private int firstVisibleItem = 0, lastVisibleItem = 0, visibleItemCount = 0, visibleVideoPosition = 0;
    /**
     * currentPosition is the adapter position chosen to play; lastPlayedPosition keeps an idle
     * scroll from replaying the same item.
     */
    int currentPosition = 0, lastPlayedPosition = 0;
    private String videoId;
    private boolean isNoWifiPlay = false;
    private boolean teaseShown = false;//是否已经展示提示

    public List<AdCountDownTimer> countDownTimers = new ArrayList<>();//记录所有广告倒计时器
    /**
     * Replaced in initView by the configured ad named "favourite_list"; its is_show_button value
     * "1" decides whether the play icon is hidden during a countdown and shown after it.
     */
    private SoybeanADInfo adInfo = new SoybeanADInfo();
    private boolean isTestMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soybean_play;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        // Swipe-back starts from an edge band one tenth of the screen wide, e.g. 108 px on a 1080
        // px screen.
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setEdgeLevel(DeviceUtils.getScreenWidth() / 10);
        // The stored int must be greater than 1 to set isNoWifiPlay; when it is set, the tease
        // hint and its animation are skipped here and in onScrolled.
        isNoWifiPlay = AppContext.getPrefInt("sp_key_no_wife_play_soybean_video", 0) > 1;
        pendingInitialPlay = true;
        videoId = getIntent().getStringExtra("id");
        isTestMode = getIntent().getBooleanExtra("isTest",false);
        mToolbar.setNavigationIcon(R.drawable.icon_back);
        mToolbar.setNavigationOnClickListener(view -> finish());


        //初始化jzplayer事件监听
        QYJZVideoPlayer.setJzUserAction(playerUserAction);
        initRecyclerView();
        loadVideoList();


        if (!isNoWifiPlay) {
            initTeaseAnimators();
            startTeaseUpAnimation();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("soybean_version", AppConstants.soybeanVersion);
        MobclickAgent.onEvent(AppContext.getInstance(), "soybean_you_like_show", map);

        // Keeps the first ad entry named "favourite_list"; with no match, the default-constructed
        // adInfo stays in place.
        List<SoybeanADInfo> adList = AppContext.getInstance().getSoybeanAds();
        if (adList != null && adList.size() > 0) {
            for (SoybeanADInfo ad : adList) {
                if ("favourite_list".equals(ad.getName())) {
                    this.adInfo = ad;
                    break;
                }
            }
        }

    }

    /**
     * Builds the pulse animators for the hint image: up scales from 1 to 1.1 on both axes and down
     * scales back; the start methods tolerate these being null.
     */
    private void initTeaseAnimators() {
        if (context == null || mIvTeaseOnce == null) return;
        scaleXUpAnimator = ObjectAnimator.ofFloat(mIvTeaseOnce, "scaleX", new float[]{1F, 1.1F});
        scaleYUpAnimator = ObjectAnimator.ofFloat(mIvTeaseOnce, "scaleY", new float[]{1F, 1.1F});
        scaleXDownAnimator = ObjectAnimator.ofFloat(mIvTeaseOnce, "scaleX", new float[]{1.1F, 1F});
        scaleYDownAnimator = ObjectAnimator.ofFloat(mIvTeaseOnce, "scaleY", new float[]{1.1F, 1F});
    }

    /**
     * Runs the 500 ms scale-up and posts CODE_TEASE_UP to teaseHandler when it ends; dragging the
     * list removes pending messages, so the cycle stops once the hint is hidden.
     */
    public void startTeaseUpAnimation() {
        if (context == null || mIvTeaseOnce == null) return;
        if (scaleXUpAnimator != null) {
            scaleXUpAnimator.setDuration(500);
            scaleXUpAnimator.start();
        }
        if (scaleYUpAnimator != null) {
            scaleYUpAnimator.setDuration(500);
            scaleYUpAnimator.start();
        }

        teaseHandler.sendEmptyMessageDelayed(CODE_TEASE_UP, 500);
    }

    /**
     * Mirror of startTeaseUpAnimation that scales back to 1 and posts CODE_TEASE_DOWN after 500
     * ms.
     */
    public void startTeaseDownAnimation() {
        if (context== null ||this == null  || mIvTeaseOnce == null) return;

        if (scaleXDownAnimator != null) {
            scaleXDownAnimator.setDuration(500);
            scaleXDownAnimator.start();
        }
        if (scaleYDownAnimator != null) {
            scaleYDownAnimator.setDuration(500);
            scaleYDownAnimator.start();
        }
        teaseHandler.sendEmptyMessageDelayed(CODE_TEASE_DOWN, 500);
    }

    private void initRecyclerView() {
        layoutManager = new ScrollSpeedLinearLayoutManger(this);

        likeAdapter = new SoybeanVideoLikeAdapter(isTestMode);
        likeAdapter.setLoadMoreView(new DefaultLoadMoreView());
        likeAdapter.setEnableLoadMore(false);
        likeAdapter.setOnLoadMoreListener(this, mRvVideo);
        // Load-more starts disabled; once it is enabled, it fires onLoadMoreRequested two items
        // before the end of the list.
        likeAdapter.setPreLoadNumber(2);
        //设置布局管理器
        mRvVideo.setLayoutManager(layoutManager);
        //设置适配器
        mRvVideo.setAdapter(likeAdapter);
        // 关注作者：已关注时取消（2），否则关注（1）
        likeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks on positions outside videoList are ignored.
            if (view.getId() == R.id.iv_attention && position < videoList.size()) {
                SoybeanVideoInfo info = videoList.get(position);
                requestFollowAuthor(info, position, info.isFollow() ? 2 : 1);
            }
        });

        //取消局部刷新的局部动画的闪烁效果
        ((android.support.v7.widget.SimpleItemAnimator) mRvVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置滚动监听
        mRvVideo.addOnScrollListener(new VideoScrollListener());

        mRvVideo.addOnScrollListener(new ScrollPlayListener(SoybeanVideoPlayActivity.this));

        mRvVideo.addOnScrollListener(new ScrollLoadListener(SoybeanVideoPlayActivity.this));
        // handleLoadFailure shows emptyNoDataView when the first page fails; both retry buttons
        // route to onClick, which reloads page 1.
        emptyErrorView = LayoutInflater.from(context).inflate(R.layout.item_base_quick_empty_view, mRvVideo, false);
        emptyNoDataView = LayoutInflater.from(context).inflate(R.layout.item_base_quick_not_data_empoty_view, mRvVideo, false);
        errorRefreshButton = (Button) emptyErrorView.findViewById(R.id.btn_error_refresh);
        errorRefreshButton.setOnClickListener(this);
        refreshButton = (Button) emptyNoDataView.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        JZVideoPlayer.goOnPlayOnResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Player errors on pause are logged instead of thrown, so the lifecycle callback
        // completes.
        try {
            JZVideoPlayer.goOnPlayOnPause();
        }catch (Exception e){
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy and is wrapped so that a release failure is logged
        // rather than preventing super.onDestroy.
        try{
            JZVideoPlayer.releaseAllVideos();
            // Every timer started so far is cancelled and its views restored, so no tick fires
            // after the activity is gone.
            if (countDownTimers != null && countDownTimers.size() > 0) {
                for (AdCountDownTimer countDownTimer : countDownTimers) {
                    if (countDownTimer != null) {
                        countDownTimer.resetAdViews();
                        countDownTimer.cancel();
                    }
                }
            }
            VideoPlayerManager.getInstance().releaseAll();
            VideoPlayerManager.getInstance().releasePlayer();
        } catch (Exception e){
            ErrorLogger.log(e);
        }
        super.onDestroy();


        //移除所有handler任务
        positionHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press is consumed and the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Reports a play without using a result here; keywords are joined with commas, and AutoDispose
     * disposes the subscription at the matching lifecycle end event.
     */
    private void reportVideoPlay(SoybeanVideoInfo videoInfo, int position) {
        videoService.reportPlay(String.valueOf(videoInfo.getVideoId()), videoInfo.getAuthorId(), videoInfo.getAuthorName()
                , StringUtils.join(videoInfo.getKeywords(), ","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ReportVideoObserver(SoybeanVideoPlayActivity.this, position));
    }

    /**
     * follow is 1 to follow and 2 to unfollow, as chosen by the item click; FollowObserver
     * receives the position so it can update that row.
     */
    final void requestFollowAuthor(SoybeanVideoInfo videoInfo, int position, int follow) {
        videoService.followBlogger(videoInfo.getAuthorId()
                , videoInfo.getAuthorName()
                , follow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new FollowObserver(SoybeanVideoPlayActivity.this, position));
    }

    /**
     * The service is created lazily here; initView calls this before any report or follow request
     * can use videoService.
     */
    private void loadVideoList() {
        if (videoService == null)
            videoService = ApiFactory.create(AdConfigService.class);

        videoService.getVideoList(videoId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new SoybeanVideoListObserver(SoybeanVideoPlayActivity.this));
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request; on failure handleLoadFailure steps it back, so the
        // next load-more asks for the same page again.
        pageNum += 1;
        loadVideoList();
    }

    @Subscribe
    public void refreshAttention(MineAttentionEvent event) {
        // Only events tagged for this screen apply; every row by the matching author gets the new
        // flag, because one author can appear on several rows.
        if (event.getmActivity().equals("SoybeanVideoPlayActivity") && likeAdapter != null) {
            for (int i = 0; i < likeAdapter.getData().size(); i++) {
                if (event.getFuid().equals("" + likeAdapter.getData().get(i).getAuthorId())) {
                    likeAdapter.getData().get(i).setFollow(event.isFollow());
                    likeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On the first page the list is cleared and the no-data view shown; later pages mark the
     * footer as failed and undo the increment, e.g. a failed page 3 returns pageNum to 2.
     */
    final void handleLoadFailure() {
        if (pageNum == 1) {
            likeAdapter.setNewData((List<SoybeanVideoInfo>) null);
            likeAdapter.setEmptyView(emptyNoDataView);
        } else {
            likeAdapter.loadMoreFail();
            pageNum -= 1;
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_error_refresh) {
            //点击重试
            pageNum = 1;
            loadVideoList();
        } else if (view.getId() == R.id.btn_refresh) {
            //点击重试
            pageNum = 1;
            loadVideoList();
        }
    }

    /**
     * Dragging and settling both mark the list as scrolling and hide the tease hint for good,
     * cancelling its pulse messages; idle plays the chosen item only if it differs from the last
     * one played.
     */
    private class VideoScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    isScrolling = true;
                    if (mIvTeaseOnce.getVisibility() == View.VISIBLE) {
                        mIvTeaseOnce.setVisibility(View.GONE);
                        teaseHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    isScrolling = true;
                    if (mIvTeaseOnce.getVisibility() == View.VISIBLE) {
                        mIvTeaseOnce.setVisibility(View.GONE);
                        teaseHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    isScrolling = false;
                    if (lastPlayedPosition != currentPosition) {
                        playCurrentVisibleItem();
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // lastVisibleItem holds the first partially visible position; it goes in as
                // findFullyVisibleItem's first-item argument, which is the base the child index is
                // added to.
                lastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                visibleItemCount = linearLayoutManager.getChildCount();

                if (isScrolling) {//不管什么情况只要在滑动那么需要找到该item 播放视频
                    findFullyVisibleItem(recyclerView, lastVisibleItem, firstVisibleItem, visibleItemCount);
                } else if (pendingInitialPlay) {
                    playCurrentVisibleItem();
                    pendingInitialPlay = false;
                }
            }


            //点击提示
            if (!isNoWifiPlay && !teaseShown) {
                // Waits until the first row is laid out; teaseShown makes this placement happen
                // only once.
                if (mRvVideo == null || likeAdapter == null) return;
                BaseViewHolder viewHolder = (BaseViewHolder) mRvVideo.findViewHolderForAdapterPosition(0);
                if (viewHolder == null) return;
                TextView tv_tease = (TextView) viewHolder.getView(R.id.tv_tease);
                if (tv_tease == null) return;
                // Places the hint beside the row's tease text, just below the first item's 16:9
                // area: on a 1080 px wide screen topMargin is 1080*9/16 = 607 plus the toolbar
                // height minus 40.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvTeaseOnce.getLayoutParams();
                layoutParams.rightMargin = tv_tease.getWidth() + 19;
                layoutParams.topMargin = DeviceUtils.getScreenWidth() * 9 / 16 + mToolbar.getHeight() - 40;
                mIvTeaseOnce.setLayoutParams(layoutParams);
                mIvTeaseOnce.setVisibility(View.VISIBLE);
                teaseShown = true;
            }

        }
    }

    /**
     * Posting defers playback until after the current scroll callback; lastPlayedPosition is
     * recorded first so the idle check will not replay this item.
     */
    private void playCurrentVisibleItem() {
        positionHandler.post(() -> {
            lastPlayedPosition = currentPosition;
            playVideoAt(currentPosition);
        });
    }

    /**
     * Walks the attached children and keeps the index of the last one whose video or ad block is
     * 100% visible, then adds it to the given first position; e.g. a first position of 4 with
     * child 1 fully visible gives currentPosition 5.
     */
    private void findFullyVisibleItem(RecyclerView recyclerView, int firstVisibleItem,
                                      int lastVisibleItem, int visibleItemCount) {
        for (int i = 0; i < visibleItemCount; i++) {
            if (recyclerView != null) {
                View child = recyclerView.getChildAt(i);
                if (child != null) {
                    BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(child);
                    if (viewHolder != null) {
                        switch (viewHolder.getItemViewType()) {
                            case 1://正常视频格式
                                View content = viewHolder.getView(R.id.soybean_content);
                                if (content != null) {
                                    int visiblePercent = ViewVisibilityUtils.getInstance().getVisiblePercent(content);
                                    if (visiblePercent == 100) {
                                        visibleVideoPosition = i;
                                    }
                                }
                                break;
                            case 2://广告
                                View ads = viewHolder.getView(R.id.ll_soybean_ads);
                                if (ads != null) {
                                    int visiblePercent = ViewVisibilityUtils.getInstance().getVisiblePercent(ads);
                                    if (visiblePercent == 100) {
                                        visibleVideoPosition = i;
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }
        currentPosition = firstVisibleItem + visibleVideoPosition;
    }

    /**
     * Does nothing when the row at position is not attached; view type 1 needs a player and a
     * non-empty video URI before it starts and reports, and view type 2 runs the ad countdown.
     */
    public void playVideoAt(int position) {
        if (mRvVideo == null) return;
        BaseViewHolder viewholder = (BaseViewHolder) mRvVideo.findViewHolderForAdapterPosition(position);
        if (viewholder == null) return;
        ImageView ivPlay = (ImageView) viewholder.getView(R.id.iv_video_play);
        TextView jumpTxt = (TextView) viewholder.getView(R.id.tv_ad_skip);
        switch (viewholder.getItemViewType()) {
            case 1:

                QYJZVideoPlayer videoPlayer = (QYJZVideoPlayer) viewholder.getView(R.id.jzvp_player);
                if (videoPlayer == null || videoList == null || videoList.size() <= 0 || videoList.get(position) == null || TextUtils.isEmpty(videoList.get(position).getVideoUri()))
                    return;
                videoPlayer.startPlayback();
                reportVideoPlay(videoList.get(position), position);
                break;
            case 2://广告
                //广告开始倒计时 首先关闭全局播放器
                try {
                    // Any playing video is stopped before the ad countdown begins.
                    JZVideoPlayer.releaseAllVideos();
                    VideoPlayerManager.getInstance().stopPlayer();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }

                if (jumpTxt != null) {
                    jumpTxt.setVisibility(View.VISIBLE);
                }
                if (ivPlay != null) {
                    if ("1".equals(adInfo.getIs_show_button())) {
                        ivPlay.setVisibility(View.GONE);
                    }
                }
                // The timer starts from the value countDownMillis holds now, which the latest tick
                // of any running timer wrote; the play icon is passed in as the view shown or
                // hidden at the end.
                adCountDownTimer = new AdCountDownTimer(countDownMillis, 1000, jumpTxt, ivPlay);
                countDownTimers.add(adCountDownTimer);
                adCountDownTimer.start();

                break;
        }
    }

    /**
     * Cancels every recorded timer and restores its views, then resets the next countdown to the
     * full 11 seconds.
     */
    @Subscribe
    public void stopCountDownAD(StopCountDownADEvent event) {
        if (countDownTimers != null && countDownTimers.size() > 0) {
            for (AdCountDownTimer countDownTimer : countDownTimers) {
                if (countDownTimer != null) {
                    countDownTimer.resetAdViews();
                    countDownTimer.cancel();
                }
            }
        }
        countDownMillis = 11 * 1000;
    }

    /**
     * 播放器用户操作事件监听
     */
    private final JZUserAction playerUserAction = (type, url, screen, objects) -> {

    };

    /**
     * Runs the deferred playback posts and is cleared in onDestroy.
     */
    private final Handler positionHandler = new Handler(new PositionHandlerCallback(this));

    private Handler teaseHandler = new TeaseHandlerCallback(this);
    /**
     * Message codes that the tease animations post to teaseHandler.
     */
    static final int CODE_TEASE_UP = 2000;
    static final int CODE_TEASE_DOWN = 2001;

    /**
     * Counts down one ad item: the text shows whole seconds left, and when it ends or is reset the
     * text hides and the play icon becomes visible if is_show_button is "1", otherwise invisible.
     */
    private class AdCountDownTimer extends CountDownTimer {

        private TextView countDownText;
        private ImageView adSkipView;

        public AdCountDownTimer(long millisInFuture, long countDownInterval,
                                TextView countDownText, ImageView adSkipView) {
            super(millisInFuture, countDownInterval);
            this.countDownText = countDownText;
            this.adSkipView = adSkipView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Writes to the shared field so the next ad timer starts from here; 10999 ms is shown
            // as "10".
            countDownMillis = millisUntilFinished;
            if (countDownText != null) {
                countDownText.setText("" + millisUntilFinished / 1000);
            }
        }

        @Override
        public void onFinish() {
            countDownMillis = 11 * 1000;
            if (countDownText != null) {
                countDownText.setVisibility(View.GONE);
            }
            if (adSkipView != null) {
                if ("1".equals(adInfo.getIs_show_button())) {
                    adSkipView.setVisibility(View.VISIBLE);
                } else {
                    adSkipView.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Same view state as onFinish, but countDownMillis is left unchanged; the cancel paths
         * call this before cancel().
         */
        public void resetAdViews() {
            if (countDownText != null) {
                countDownText.setVisibility(View.GONE);
            }
            if (adSkipView != null) {
                if ("1".equals(adInfo.getIs_show_button())) {
                    adSkipView.setVisibility(View.VISIBLE);
                } else {
                    adSkipView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}

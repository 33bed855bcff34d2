/*
 * Shows a vertical, one-item-per-screen feed of videos with a slide-up comment panel. initAllViews
 * wires the list, snap helper, auto-play helper and comment panel, then initAllDatum asks
 * MovieRepository for page 1 of the column named by the "id" extra. Each response replaces the
 * list (page 1) or appends to it, and load-more requests raise pageIndex, which a failed later
 * page rolls back. AutoPlayHelper calls setActive with the snapped item so that item's player
 * starts, and onPositionChanged scrolls on to the next item. Opening the panel for an item stores
 * it in currentContent, which every comment request and event handler then reads.
 */
package com.yf.soybean.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.mario.android.utils.PreferenceUtil;
import com.coder.mario.nested.NestedRecyclerView;
import com.jaeger.library.StatusBarUtil;
import com.app.movie.SoybeanConfigManager;
import com.app.movie.MovieRepository;
import com.app.movie.ListTarget;
import com.app.movie.PagedActivitySubscriber;
import com.app.movie.ClickFilter;
import com.app.movie.ActionRouter;
import com.js.movie.util.NetworkUtils2;
import com.app.movie.NumberFormatter;
import com.js.movie.util.ToastUtils;
import com.app.movie.AutoPlayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.yf.soybean.GlobalFlags;
import com.yf.soybean.R;
import com.yf.soybean.adapter.BlackBGCommentAdapter;
import com.yf.soybean.adapter.VideoPlayListAdapter;
import com.yf.soybean.base.BaseOnAttachStateChangeListener;
import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.event.RefreshCommentEvent;
import com.yf.soybean.bean.event.ShareContentEvent;
import com.yf.soybean.config.SoybeanConfigGuide;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponseO;
import com.yf.soybean.rxjava.response.LocalResponseS;
import com.yf.soybean.widget.gsyvideo.SampleGSYVideo;
import com.yf.soybean.widget.mario.CommentPanelLayout;
import com.yf.soybean.widget.PlaceholderView;
import com.yf.soybean.widget.CommentLoadMoreView;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its listener roles are: click and touch handling for its own views, load-more for the video
 * list, auto-play callbacks, item events from the video adapter, and retry from the page-1
 * placeholder.
 */
public class VideoPlayListActivity extends LocalActivitySwipe implements View.OnClickListener, View.OnTouchListener, BaseQuickAdapter.RequestLoadMoreListener, AutoPlayHelper.PlayerScrollListener, VideoPlayListAdapter.ItemEventListener, PlaceholderView.StateListener {

    public static boolean sPlayPaused;

    /**
     * The views below are looked up in setupViews and may be null there; most uses check for null
     * first.
     */
    NestedRecyclerView recyclerView;
    RelativeLayout soybeanTabLayout;
    FrameLayout scrollHintLayout;
    LottieAnimationView praiseAnimView;
    LottieAnimationView scrollerAnimView;
    LottieAnimationView loadingAnimView;
    CommentPanelLayout commentPanel;
    private ImageView downloadButton;

    private VideoPlayListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Column id from the "id" intent extra (0 when absent), sent with every page request.
     */
    private int contentId;
    /**
     * Seek offset from the "currentPosition" intent extra; it is applied only to the first player
     * that becomes active.
     */
    private int startPosition;
    private PlaceholderView placeholderHelper;
    private String domain;

    /**
     * 1-based page counter. It is raised before a load-more request and lowered again when that
     * page fails, so the retry asks for the same page.
     */
    private int pageIndex = 1;
    private PagerSnapHelper snapHelper;
    private ImageView backButton;
    private boolean wifiWarningEnabled;
    /**
     * Runs the delayed first auto-play check after page 1 arrives. Its pending messages are
     * removed in onDestroy.
     */
    private DelayedLoadHandler delayHandler = new DelayedLoadHandler();
    AutoPlayHelper autoPlayHelper;

    private RecyclerView commentRecyclerView;
    private BlackBGCommentAdapter commentAdapter;

    private View commentErrorView, commentNetErrorView;
    /**
     * Becomes true on the first setActive with a player, so later items start from the beginning
     * instead of at startPosition.
     */
    private boolean seekApplied = false;
    /**
     * Item whose comments the panel shows. It is set in onItemClick and stays null until the first
     * click, so requestComments does nothing before then.
     */
    private SoybeanContentInfoPlus currentContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play_list;
    }

    @Override
    protected void setupViews() {
        recyclerView = findViewById(R.id.rv_video);
        soybeanTabLayout = findViewById(R.id.ll_soybean_tab);
        scrollHintLayout = findViewById(R.id.fm_scroller_hint);
        praiseAnimView = findViewById(R.id.lottie_praise);
        scrollerAnimView = findViewById(R.id.lottie_up_scroller);
        loadingAnimView = findViewById(R.id.lottie_loading);
        commentPanel = findViewById(R.id.comment_panel_layout);
        backButton = findViewById(R.id.iv_video_back);
        downloadButton = findViewById(R.id.iv_download);

        // Each lookup may return null, so listeners are attached only to views that exist in the
        // layout.
        if (null != scrollHintLayout) {
            scrollHintLayout.setOnTouchListener(this);
        }
        if (null != backButton) {
            backButton.setOnClickListener(this);
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-go-back is turned off, likely because vertical swipes on this screen page
        // between videos.
        setSwipeBackEnabled(false);
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();

        // Lets the tab bar sit under a fully transparent status bar (alpha 0).
        StatusBarUtil.setTranslucentForImageView(this, 0, soybeanTabLayout);
        contentId = getIntent().getIntExtra("id", 0);
        startPosition = getIntent().getIntExtra("currentPosition", 0);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Both animation setups run before the recyclerView null check. The hint setup also builds
        // the comment panel, so the panel is ready even when the feed list is missing.
        initLoadingAnimation();
        initHintAnimations();
        // Without the list, adapter stays null; isDataUnavailable, isPositionInvalid and
        // isContentUnavailable check for that.
        if (null == recyclerView) {
            return;
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new VideoPlayListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(this);
        adapter.setLoadMoreView(new CommentLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Marks loading as ended until real data arrives, so no load-more request fires against an
        // empty list. setNewData on page 1 resets this state.
        adapter.loadMoreEnd(false);
        // Load-more is requested once the user is within 4 items of the end of the list.
        adapter.setPreLoadNumber(4);

        // The snap helper makes each fling settle on a single item. AutoPlayHelper receives it to
        // find the item that is snapped into place.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        autoPlayHelper = new AutoPlayHelper();
        autoPlayHelper.setListener(this);
        autoPlayHelper.setSnapHelper(snapHelper);

        addScrollListeners();

        placeholderHelper = new PlaceholderView(this, recyclerView);
        placeholderHelper.setListener(this);
    }


    private void initLoadingAnimation() {
        if (null != loadingAnimView) {
            // A Weak cache strategy lets the parsed animation be dropped from memory when nothing
            // else holds it.
            loadingAnimView.setAnimation("anim/soybean_anim_gif_data_loading.json", LottieAnimationView.CacheStrategy.Weak);
            loadingAnimView.setImageAssetsFolder("images");
        }
    }

    @Override
    protected void initAllDatum() {
        // The download button is filled only when guide config 2 exists and its status is 1;
        // otherwise it keeps its layout defaults and has no click handler.
        if (null != downloadButton) {
            SoybeanConfigGuide guide = SoybeanConfigManager.getInstance().getGuideConfig(this, 2);
            if (null != guide && 1 == guide.getStatusActually()) {
                Glide.with(this).asBitmap().load(guide.getImageUrl()).into(downloadButton);
                downloadButton.setOnClickListener(new GuideClickListener(guide));
            }
        }
        // Starts the first page request, with pageIndex still at 1.
        loadContents();
    }

    /**
     * Keeps the guide read in initAllDatum and routes it as action 8 when the download button is
     * clicked.
     */
    private class GuideClickListener implements View.OnClickListener {
        private SoybeanConfigGuide guide;
        public GuideClickListener(SoybeanConfigGuide guide) {
            this.guide = guide;
        }
        @Override
        public void onClick(View v) {
            ActionRouter.getInstance().route(VideoPlayListActivity.this, 8, guide);
        }
    }

    private void initHintAnimations() {
        if (null != praiseAnimView) {
            praiseAnimView.setAnimation("anim/soybean_anim_praise.json", LottieAnimationView.CacheStrategy.Weak);
            // Hides the praise animation when it ends, so the view is visible only while
            // onDataLoaded's animation plays.
            praiseAnimView.addAnimatorListener(new PraiseAnimatorListener());
        }

        // The hint is on by default. onTouch stores false under the same key after the first tap,
        // so the hint appears only until the user dismisses it.
        if (PreferenceUtil.getBoolean(this, "config.pref", "sp_key_is_show_video_vertical_scroller", true)) {
            if (null != scrollerAnimView) {
                scrollerAnimView.setAnimation("anim/soybean_anim_up_scroller.json", LottieAnimationView.CacheStrategy.Weak);
                scrollerAnimView.playAnimation();
            }
            if (null != scrollHintLayout) {
                scrollHintLayout.setVisibility(View.VISIBLE);
            }
        }

        // The panel is built here, before any item is clicked, so commentAdapter starts with a
        // null content item. showComments supplies the real item on every response.
        initCommentPanel();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request. showLoadError and showNetworkError undo it on
        // failure: for example, a failed page 3 sets pageIndex back to 2, and the next load-more
        // asks for 3 again.
        pageIndex ++;
        loadContents();
    }

    private void loadContents() {
        // Each request gets a new subscriber built with the page index current at request time.
        // Its handlers read the page from the subscriber, not from the field.
        MovieRepository.getInstance().loadHomeColumnPageByRange(contentId, pageIndex, new ContentSubscriber(this, pageIndex));
    }

    private void addScrollListeners() {
        // VideoPlayScrollListener gets this activity; AttachStateListener looks up the adapter
        // position of each attached child.
        recyclerView.addOnScrollListener(new VideoPlayScrollListener(this));
        recyclerView.addOnChildAttachStateChangeListener(new AttachStateListener());
    }

    @Override
    public void setActive(View newActiveView) {
        if (null == newActiveView) {
            return;
        }
        // Calls only the base class step, skipping this class's override, so the panel and
        // fullscreen checks in beforeBackPressed are not repeated. The comment panel is then
        // closed directly on the next line.
        superBeforeBackPressed();
        closeCommentPanelIfShown();

        // The active item's own player. If the view has none, every video is released instead of
        // started.
        SampleGSYVideo gsyVideoPlayer = newActiveView.findViewById(R.id.gsy_video);
        if (null != gsyVideoPlayer) {
            // The intent's seek offset applies once, to the first activated player. A zero offset
            // is never applied, but the flag is still set.
            if(!seekApplied && startPosition != 0){
                gsyVideoPlayer.setSeekOnStart(startPosition);
            }
            seekApplied = true;
            gsyVideoPlayer.startPlayLogic();
            // The data-usage toast needs three things: a mobile connection, the "net.warning"
            // setting (default true), and the shared pending flag. Clearing the flag keeps the
            // toast from repeating as the user pages through items.
            if (NetworkUtils2.isMobile(getActivityContext())) {
                wifiWarningEnabled = PreferenceUtil.getBoolean(getActivityContext(), "Soybean.Setting", "net.warning", true);
                if (wifiWarningEnabled && GlobalFlags.wifiWarningPending) {
                    ToastUtils.show("当前非WiFi网络 注意流量消耗");
                    GlobalFlags.wifiWarningPending = false;
                }
            }
        } else {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_refresh) {
            // Both comment error views carry a btn_refresh. Tapping either one reloads comments
            // from the first page (cursor 0).
            requestComments(0);

        } else if (viewId == R.id.iv_video_back) {
            finishWithAnimation();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every event on the hint consumes ACTION_DOWN, which is what lets the
        // view receive the ACTION_UP that dismisses it.
        if (v.getId() == R.id.fm_scroller_hint) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollerAnimView.cancelAnimation();
                v.setVisibility(View.GONE);
                // Persisting false stops initHintAnimations from showing the hint on later visits.
                PreferenceUtil.putBoolean(this, "config.pref", "sp_key_is_show_video_vertical_scroller", false);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != recyclerView) {
            // The work is posted with a 500 ms delay so it runs after the new configuration has
            // been laid out.
            recyclerView.postDelayed(new ConfigChangeRunnable(this, newConfig), 500);
        }
    }

    /**
     * True when the activity is destroyed, or when there is no list, no adapter, or no loaded
     * data. Callers then skip position lookups.
     */
    private boolean isDataUnavailable() {
        return isDestroyed() || null == recyclerView ||
                null == adapter || null == adapter.getData() ||
                adapter.getData().size() == 0;
    }

    /**
     * A position counts as missing when it is negative, past the end, or holds null. For example,
     * size 3 with position 3 is missing.
     */
    private boolean isItemMissing(int position, List<SoybeanContentInfoPlus> contentInfoList) {
        return position < 0 || contentInfoList.size() == 0 || contentInfoList.size() <= position || contentInfoList.get(position) == null;
    }

    /**
     * Placeholder retry. It restarts from page 1, so a successful response replaces the list
     * instead of appending.
     */
    @Override
    public void onReload() {
        pageIndex = 1;
        loadContents();
    }

    private class ContentSubscriber extends PagedActivitySubscriber {
        @Override
        public void onNext(Object o) {
            handleContentResponse((LocalResponseO) o);
        }

        public ContentSubscriber(Activity activity, int pageIndex) {
            super(activity, pageIndex);
        }

        /**
         * The base onNext runs first. If the activity has since closed, the response is dropped
         * without touching views.
         */
        public void handleContentResponse(LocalResponseO<HomeColumnPageResponse> o) {
            super.onNext(o);
            if (isDestroyedOrFinishing()) {
                return;
            }
            List<SoybeanContentInfoPlus> dataList = o.getData().getList();
            // The response's domain is handed to the adapter through setKeyword before the items
            // are shown.
            domain = o.getData().getDomain();
            adapter.setKeyword(domain);
            showContents(dataList, getPage());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDestroyedOrFinishing()) {
                return;
            }
            if (null != loadingAnimView) {
                loadingAnimView.cancelAnimation();
                loadingAnimView.setVisibility(View.GONE);
            }
            // A missing network is checked before the exception type, so a failure while offline
            // always shows the network state. EmptyDataException and NullResponseException both
            // count as "no data"; every other failure counts as a load error.
            if (!NetworkUtils2.isNetworkAvailable(VideoPlayListActivity.this)) {
                showNetworkError(getPage());
            } else if (e instanceof EmptyDataException) {
                showEmptyError(getPage());
            } else if (e instanceof IllegalStatusException) {
                showLoadError(getPage());
            } else if (e instanceof NullResponseException) {
                showEmptyError(getPage());
            } else if (!NetworkUtils2.isNetworkAvailable(VideoPlayListActivity.this)) {
                showNetworkError(getPage());
            } else {
                showLoadError(getPage());
            }
        }
    }

    private class DelayedLoadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1000 is the only one handled. It is sent by showContents 400 ms after page 1
            // is set, giving the list time to lay out before the first active item is chosen.
            if (msg.what == 1000) {
                if (null == recyclerView) {
                    return;
                }
                autoPlayHelper.checkActiveItem(recyclerView, 0);
            }
        }
    }

    private class AttachStateListener extends BaseOnAttachStateChangeListener {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            super.onChildViewAttachedToWindow(view);
            if (isDataUnavailable()) {
                return;
            }
            // If getChildAdapterPosition throws, position stays 0 and the item check below runs
            // with it.
            int position = 0;
            try {
                position = recyclerView.getChildAdapterPosition(view);
            } catch (Exception e) {}
            List<SoybeanContentInfoPlus> contentInfoList = adapter.getData();
            if (isItemMissing(position, contentInfoList)) {
                return;
            }
        }
    }

    private void showContents(List<SoybeanContentInfoPlus> dataList, int pageIndex) {
        // Page 1 hides the loading animation, replaces all data and schedules the first auto-play
        // check. Later pages append and end the load-more state.
        if (pageIndex == 1) {
            if (null != loadingAnimView) {
                loadingAnimView.cancelAnimation();
                loadingAnimView.setVisibility(View.GONE);
            }
            adapter.setNewData(dataList);
            delayHandler.sendEmptyMessageDelayed(1000, 400);
        } else {
            adapter.addData((Collection<? extends SoybeanContentInfoPlus>) dataList);
            adapter.loadMoreComplete();
        }
    }

    /**
     * On page 1 the list is cleared and the placeholder shows a retry button. On later pages only
     * the footer reports failure, and pageIndex is lowered so the same page is retried.
     */
    private void showLoadError(int pageIndex) {
        if (pageIndex == 1) {
            adapter.setNewData((List<SoybeanContentInfoPlus>) null);
            adapter.setEmptyView(placeholderHelper.getView());
            placeholderHelper.setButtonText("点击重试");
            placeholderHelper.setMessage("加载失败了");
            placeholderHelper.setImage(R.drawable.soybean_img_default_net);
        } else {
            this.pageIndex--;
            adapter.loadMoreFail();
        }
    }

    private void showEmptyError(int pageIndex) {
        if (pageIndex == 1) {
            adapter.setNewData((List<SoybeanContentInfoPlus>) null);
            adapter.setEmptyView(placeholderHelper.getView());
            placeholderHelper.setButtonText("稍后重试");
            placeholderHelper.setMessage("暂无数据");
            placeholderHelper.setImage(R.drawable.soybean_img_default_net);
        } else {
            // An empty later page ends load-more without lowering pageIndex, since there is
            // nothing left to retry.
            adapter.loadMoreEnd(false);
        }
    }

    private void showNetworkError(int pageIndex) {
        if (pageIndex == 1) {
            adapter.setNewData((List<SoybeanContentInfoPlus>) null);
            adapter.setEmptyView(placeholderHelper.getView());
            placeholderHelper.setButtonText("点击重试");
            placeholderHelper.setMessage("网络连接错误");
            placeholderHelper.setImage(R.drawable.soybean_img_default_net);
        } else {
            this.pageIndex--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Advances to the next item. When there is no loaded item after this one, the feed does not
     * scroll and GSYVideoManager.releaseAllVideos() is called instead.
     */
    @Override
    public void onPositionChanged(int position) {
        if (isPositionInvalid(position + 1)) {
            GSYVideoManager.releaseAllVideos();
        } else {
            // The post defers the smooth scroll to the next main-thread pass, outside the callback
            // that reported the position.
            recyclerView.post(() -> recyclerView.smoothScrollToPosition(position + 1));        }
    }

    /**
     * True when position is at or past the end of the loaded data, or when the list isn't ready.
     * For example, with 10 items, position 10 is invalid, so advancing from index 9 releases the
     * players.
     */
    private boolean isPositionInvalid(int position) {
        return null == adapter || null == recyclerView || null == adapter.getData() || 0 == adapter.getData().size() ||
                adapter.getData().size() <= position;
    }

    private class PraiseAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationEnd(Animator animation) {
            if (null != praiseAnimView) {
                praiseAnimView.setVisibility(View.GONE);
            }
        }
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finishWithAnimation() {
        super.finishWithAnimation();
        // Players are released after the base finish handling, so no audio keeps playing as the
        // screen leaves.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Order matters. An open comment panel is closed first, then GSYVideoManager.backFromWindowFull(this) gets the press, and
     * only then the default handling runs. Returning true consumes the back press.
     */
    @Override
    public boolean beforeBackPressed() {
        if (closeCommentPanelIfShown()) {
            return true;
        } else if (GSYVideoManager.backFromWindowFull(this)) {
            return true;
        }
        return super.beforeBackPressed();
    }

    public boolean superBeforeBackPressed() {
        return super.beforeBackPressed();
    }

    /**
     * Returns whether a visible panel was closed. beforeBackPressed uses that result to consume
     * the back press.
     */
    public boolean closeCommentPanelIfShown() {
        if (null != commentPanel
                && commentPanel.getVisibility() == View.VISIBLE) {
            commentPanel.closePanel();
            return true;
        }
        return false;
    }

    /**
     * True when there is no list, no adapter, no loaded data, or no content in the event. Both
     * event handlers bail out on it.
     */
    private boolean isContentUnavailable(SoybeanContentInfoPlus contentInfo) {
        return null == adapter || null == adapter.getData() || 0 == adapter.getData().size() ||
                null == recyclerView || null == contentInfo;
    }

    /**
     * Assumes adapter data exists and that i is within its bounds, which the loops below
     * guarantee.
     */
    private boolean isItemNull(int i) {
        return adapter.getData().get(i) == null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShare(ShareContentEvent event) {
        if(isContentUnavailable(event.getData())){
            return;
        }
        SoybeanContentInfoPlus contentInfo = event.getData();
        List<SoybeanContentInfoPlus> contentInfoList = adapter.getData();

        // Items are matched by getIdInt, and only the first match is updated. Its model count
        // changes even when its row is off screen.
        for (int i = 0, size = contentInfoList.size(); i < size; i++) {
            if (isItemNull(i)) {
                continue;
            }
            if (contentInfoList.get(i).getIdInt() == contentInfo.getIdInt()) {
                contentInfoList.get(i).setShareNum(contentInfo.getShareNum());
                // getViewByPosition gives null for rows that aren't on screen; updateShareText
                // then returns, and the updated model count is shown when the row is bound again.
                updateShareText((TextView) adapter.getViewByPosition(i, R.id.item_tools_sub_hint_03), contentInfo);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComment(RefreshCommentEvent event) {
        // Unlike the share handler, this one also ignores events once the activity is destroyed or
        // finishing.
        if(isDestroyedOrFinishing() || isContentUnavailable(event.getData())){
            return;
        }
        SoybeanContentInfoPlus contentInfo = event.getData();
        List<SoybeanContentInfoPlus> contentInfoList = adapter.getData();

        for (int i = 0, size = contentInfoList.size(); i < size; i++) {
            if (isItemNull(i)) {
                continue;
            }
            if (contentInfoList.get(i).getIdInt() == contentInfo.getIdInt()) {
                contentInfoList.get(i).setCommentNum(contentInfo.getCommentNum());
                // The view is refreshed from the event's own item, whose comment count was just
                // copied into the list item.
                updateCommentText((TextView) adapter.getViewByPosition(i, R.id.item_tools_sub_hint_02), event.getData());
                break;
            }
        }
    }

    @Override
    public void onDataLoaded() {
        if (null != praiseAnimView) {
            praiseAnimView.setVisibility(View.VISIBLE);
            praiseAnimView.playAnimation();
        }
    }

    @Override
    public void onItemClick(View view, int position, SoybeanContentInfoPlus contentInfo) {
        // The content has to be stored before openPanel, because onPanelShown reads it for the
        // hint text and the first comment request.
        this.currentContent = contentInfo;
        commentPanel.openPanel();
    }

    private void initCommentPanel() {
        commentPanel.setPanelStateChangeListener(new CommentPanelCallback());
        commentRecyclerView = commentPanel.getRecyclerView();
        if (null == commentRecyclerView) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // currentContent is normally still null at this point; showComments replaces it with the
        // item from each response.
        commentAdapter = new BlackBGCommentAdapter(currentContent);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setHasFixedSize(true);
        commentRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setPreLoadNumber(3);

        // Both error views are inflated once, with the comment list as layout parent but not
        // attached, and reused as the adapter's empty view for every failure.
        commentErrorView = LayoutInflater.from(this).inflate(R.layout.soybean_item_comment_error_black, commentRecyclerView, false);
        commentNetErrorView = LayoutInflater.from(this).inflate(R.layout.soybean_item_comment_net_error_black_view, commentRecyclerView, false);

        // Turning change animations off stops rows from cross-fading when they are updated in
        // place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) commentRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        commentAdapter.setLoadMoreView(new CommentLoadMoreView());
        // Load-more for comments uses the last comment's id as a cursor, not a page number.
        commentAdapter.setOnLoadMoreListener(this::loadCommentsNextPage, commentRecyclerView);
        commentAdapter.loadMoreEnd(false);

        TextView errorRefreshButton = commentErrorView.findViewById(R.id.btn_refresh);
        Button netErrorRefreshButton = commentNetErrorView.findViewById(R.id.btn_refresh);
        errorRefreshButton.setOnClickListener(this);
        netErrorRefreshButton.setOnClickListener(this);
    }

    private void loadCommentsNextPage() {
        // With no comments loaded there is no cursor, so nothing is requested.
        if (null == commentAdapter || null == commentAdapter.getData()
                || commentAdapter.getData().size() <= 0) {
            return;
        }
        int lastIndex = commentAdapter.getData().size() - 1;
        if (commentAdapter.getData().get(lastIndex) == null) {
            return;
        }
        // For example, if the last loaded comment has id 5123, the next request is
        // loadComments(contentId, 5123), and its subscriber appends.
        requestComments(commentAdapter.getData().get(lastIndex).getIdInt());
    }

    /**
     * The parameter is 0 for the first page and the last comment id after that. It is passed to
     * the repository and to the subscriber, which uses it to choose between replacing and
     * appending.
     */
    private void requestComments(int position) {
        if (null == currentContent) {
            return;
        }
        MovieRepository.getInstance().loadComments(currentContent.getId(), position, new CommentSubscriber(this, position));
    }

    private class CommentSubscriber extends ListTarget {

        /**
         * Holds the cursor this request was made with: 0 replaces the comment list, any other
         * value appends to it.
         */
        int page;

        @Override
        public void onNext(Object o) {
            handleCommentResponse((LocalResponseS) o);
        }

        public CommentSubscriber(Activity activity, int position) {
            super(activity);
            this.page = position;
        }

        public void handleCommentResponse(LocalResponseS<SoybeanCommentInfo> response) {
            super.onNext(response);
            if (isDestroyedOrFinishing()) {
                return;
            }
            showComments(response.getData());
        }

        private void showComments(List<SoybeanCommentInfo> dataList) {
            if (null == commentAdapter || null == commentRecyclerView) {
                return;
            }

            // The adapter gets the current item on every response, since it was built before any
            // item was chosen.
            commentAdapter.setContentInfo(currentContent);

            if (page == 0) {
                commentAdapter.setNewData(dataList);
            } else {
                commentAdapter.addData((Collection<? extends SoybeanCommentInfo>) dataList);
                commentAdapter.loadMoreComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDestroyedOrFinishing()) {
                return;
            }
            // The same order as the feed subscriber: no connection wins over the exception type,
            // and "no data" exceptions show the empty layout.
            if (!NetworkUtils.isConnected(VideoPlayListActivity.this)) {
                showNetErrorState();
            } else if (e instanceof EmptyDataException) {
                showEmptyState();
            } else if (e instanceof IllegalStatusException) {
                showErrorState();
            } else if (e instanceof NullResponseException) {
                showEmptyState();
            } else if (!NetworkUtils.isConnected(VideoPlayListActivity.this)) {
                showNetErrorState();
            } else {
                showErrorState();
            }
        }

        /**
         * On the first page, the list is cleared and an empty layout is shown. On later pages,
         * load-more ends so no further cursor requests are made.
         */
        private void showEmptyState() {
            if (this.page == 0) {
                commentAdapter.setNewData((List<SoybeanCommentInfo>) null);
                commentAdapter.setEmptyView(R.layout.soybean_item_detail_comment_black_empty, commentRecyclerView);
            } else {
                commentAdapter.loadMoreEnd(false);
            }
        }

        /**
         * On later pages, failures only mark the load-more footer as failed. The loaded comments
         * and the cursor stay as they were, so the footer can retry.
         */
        private void showNetErrorState() {
            if (this.page == 0) {
                commentAdapter.setNewData((List<SoybeanCommentInfo>) null);
                commentAdapter.setEmptyView(commentNetErrorView);
            } else {
                commentAdapter.loadMoreFail();
            }
        }

        private void showErrorState() {
            if (this.page == 0) {
                commentAdapter.setNewData((List<SoybeanCommentInfo>) null);
                commentAdapter.setEmptyView(commentErrorView);
            } else {
                commentAdapter.loadMoreFail();
            }
        }
    }

    private class CommentPanelCallback implements CommentPanelLayout.CommentPanelListener {

        @Override
        public void onPanelShown() {
            // The list shows a loading view while the first comment request is in flight.
            refreshCommentAdapter();
            if (null != currentContent) {
                // The count in the hint comes from the clicked item as it was when the panel
                // opened.
                commentPanel.getPanelHintView().setText(currentContent.getCommentNum() + "条评论");
            }
            requestComments(0);
        }

        private void refreshCommentAdapter() {
            commentAdapter.setEmptyView(R.layout.android_item_comment_loading, commentRecyclerView);
            View loadingView = commentAdapter.getEmptyView();
            ProgressBar progressBar = loadingView.findViewById(R.id.news_loading_progress);
            // SRC_IN keeps only the spinner's shape and fills it with this opaque gray.
            int color = Color.parseColor("#FF969696");
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void onPanelReset() {
            refreshCommentAdapter();
        }

        @Override
        public void onHintClick(View v) {
            // Rapid repeat taps are ignored while ClickFilter.isFastClick() reports true;
            // otherwise the current item is routed as action 9.
            if (!ClickFilter.isFastClick()) {
                ActionRouter.getInstance().route(VideoPlayListActivity.this, 9, currentContent);
            }
        }
    }

    /**
     * Returns quietly when the row isn't on screen. The formatted text is built from the item's
     * share count plus its label and formatting options.
     */
    private void updateShareText(TextView shareText, SoybeanContentInfoPlus info) {
        if(null == shareText) {
            return;
        }
        shareText.setText(NumberFormatter.format(info.getShareNumInt(), "分享", false, false, 10000, 1, "万"));
    }

    private void updateCommentText(TextView commentText, SoybeanContentInfoPlus info) {
        if(null == commentText) {
            return;
        }
        commentText.setText(NumberFormatter.format(info.getCommentNumInt(), "评论", false, false, 10000, 1, "万"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending auto-play checks are dropped so the handler doesn't touch the list after
        // destruction.
        delayHandler.removeCallbacksAndMessages(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GSYVideoManager is shared between screens. Pausing only when its play tag belongs to
        // this adapter leaves players started by other screens alone.
        if (VideoPlayListAdapter.TAG.equals(GSYVideoManager.instance().getPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only playback that this adapter's players own, matching the check in onPause.
        if (VideoPlayListAdapter.TAG.equals(GSYVideoManager.instance().getPlayTag())) {
            GSYVideoManager.onResume();
        }
    }
}

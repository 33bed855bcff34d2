/*
 * Shows one home-feed tab as a paged, pull-to-refresh list of mixed content rows, and starts or
 * stops inline video and GIF playback inside those rows. Pages come from MovieRepository through
 * ColumnPageSubscriber, which replaces the list on page 1 and appends later pages; load-more
 * advances pageIndex, while pull-to-refresh and reload reset it to 1. Visibility changes, scroll
 * listeners and a delayed-message handler decide when playCurrentItem or pauseCurrentItem runs,
 * and both dispatch on the row's view type to the numbered onChildClick handlers. Playback state
 * is shared through the static autoPlaying and isLandscape flags and the process-wide
 * GSYVideoManager.
 */
package com.yf.soybean.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.utils.PreferenceUtil;
import com.coder.mario.nested.refresh.NestedRefreshLayout;
import com.app.movie.HomePageMp4Item;
import com.app.movie.PreloadProvider;
import com.app.movie.HomeVideoItem;
import com.app.movie.LottieRefreshHead;
import com.app.movie.SoybeanConfigManager;
import com.app.movie.MovieRepository;
import com.app.movie.PagedActivitySubscriber;
import com.app.movie.ClickFilter;
import com.app.movie.AppInstallChecker;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yf.soybean.GlobalFlags;
import com.yf.soybean.R;
import com.yf.soybean.adapter.HomePageAdapter;
import com.yf.soybean.base.BaseOnAttachStateChangeListener;
import com.yf.soybean.base.BaseSimpleClickListener;
import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.bean.event.PraiseTransitionEvent;
import com.yf.soybean.bean.event.RemoveHandlerMessageEvent;
import com.yf.soybean.bean.event.ShareContentEvent;
import com.yf.soybean.listenter.ShareStatListener;
import com.yf.soybean.local.LocalFragment;
import com.yf.soybean.manager.ContentRouter;
import com.yf.soybean.manager.ViewStatManager;
import com.yf.soybean.model.ConfigurationChangedModel;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponseO;
import com.yf.soybean.visibility.calculator.SingleListViewItemActiveCalculator;
import com.yf.soybean.visibility.scroll.RecyclerViewItemPositionGetter;
import com.yf.soybean.widget.GIFControlImageView;
import com.yf.soybean.widget.LoadMoreFooterView;
import com.yf.soybean.widget.PlaceholderView;
import com.yf.soybean.widget.gsyvideo.HomePageEmptyControlVideo;
import com.yf.soybean.widget.gsyvideo.HomePagerGSYVideo;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainChildFragment extends LocalFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, LottieRefreshHead.RefreshListener,
        HomePageAdapter.OnItemChildClickListener, PlaceholderView.StateListener {
    /**
     * Updated through the activity's ConfigurationChangedModel; while it is true,
     * ActiveScrollListener ignores scroll events. Because it is static, every instance of this
     * fragment sees the same value.
     */
    public static boolean isLandscape = false;
    /**
     * Static flag shared by every tab instance. It is set when a row starts playing by itself and
     * cleared by most child handlers and by onDestroy. onResume and onPause check it before
     * touching GSYVideoManager.
     */
    public static boolean autoPlaying=false;
    /**
     * Static, so every tab passes the domain from the most recent page response of any tab to
     * ContentRouter, the adapter keyword and the preload provider.
     */
    private static String domain;
    private HomePageAdapter adapter;
    private SingleListViewItemActiveCalculator activeCalculator;

    private int scrollState;

    private LinearLayoutManager layoutManager;
    private String tabId;
    private String tabName;
    private PlaceholderView placeholderView;

    private int videoPlayMode;
    private int scenes;
    /**
     * Set in onCreate. Together with the visible hint it gates the first load, because
     * setUserVisibleHint can run before the fragment is created.
     */
    private boolean created=false;
    /**
     * Becomes true once the first loadData has been issued, so later visibility changes play or
     * pause rows instead of loading again.
     */
    private boolean initialized=false;
    /**
     * Adapter position of the row that playCurrentItem and pauseCurrentItem act on. Several child
     * handlers set it, and the 9999 message resets it to 0.
     */
    private int currentPosition = 0;
    private ActiveScrollListener activeScrollListener;
    private PreloadProvider preloadProvider;
    private boolean warnNetwork;
    private int gifPlayMode;
    /**
     * Set when any page response or error arrives. Until then, visibility changes neither play nor
     * pause, and scrollToTop does nothing.
     */
    private boolean dataLoaded;
    private int firstVisiblePos,lastVisiblePos;
    protected RecyclerView recyclerView;
    protected NestedRefreshLayout refreshLayout;
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs the fragment.
     * It carries the delayed 7777 and 9999 messages that onRefresh posts.
     */
    private Handler handler = new UiHandler();


    /**
     * The argument keys used here must match the ones readArguments reads back.
     */
    public static MainChildFragment newInstance(String tabId, String tabName) {
        Bundle args = new Bundle();
        args.putString("tab_id", tabId);
        args.putString("tab_name", tabName);
        MainChildFragment fragment = new MainChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created=true;

    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
        readArguments();
        configureRefreshLayout();
        configureRecyclerView();
        observeConfiguration();

    }

    private void configureRecyclerView() {
        layoutManager = new LinearLayoutManager(attachedContext, LinearLayoutManager.VERTICAL, false);
        if(recyclerView!=null) {
            recyclerView.setLayoutManager(layoutManager);

            // A zero change duration, together with setSupportsChangeAnimations(false) below,
            // makes notifyItemChanged redraw a row in place without a cross-fade. Share-count
            // updates rely on this.
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.addOnScrollListener(new ScrollStateListener());
            recyclerView.setHasFixedSize(true);
            placeholderView = new PlaceholderView(attachedContext, recyclerView);
            placeholderView.setListener(this);

            // getAdapter also assigns the adapter field, so from here on the null checks in
            // playCurrentItem and pauseCurrentItem pass.
            HomePageAdapter adapter = getAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(this);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            adapter.setLoadMoreView(new LoadMoreFooterView());
            adapter.setOnLoadMoreListener(this, recyclerView);
            // Load-more fires once the list comes within 3 items of its end, which calls
            // onLoadMoreRequested.
            adapter.setPreLoadNumber(3);
            // The loading layout serves as the empty view until the first page arrives; showEmpty,
            // showError and showNetError later swap in the placeholder view.
            adapter.setEmptyView(R.layout.soybean_item_loading, recyclerView);
            adapter.loadMoreEnd(false);
            setupListeners();
            recyclerView.addOnItemTouchListener(new ItemClickListener());
        }

    }

    private void observeConfiguration() {
        // Removing this fragment's observers first stops repeated calls from registering the
        // callback twice. The model is scoped to the activity, so all tabs observe the same
        // configuration.
        ViewModelProviders.of(getActivity()).get(ConfigurationChangedModel.class).getConfiguration()
                .removeObservers(this);
        ViewModelProviders.of(getActivity()).get(ConfigurationChangedModel.class).getConfiguration()
                .observe(this, newConfig -> onConfigurationChanged(newConfig));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        autoPlaying=false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qy_fragment_main_child;
    }

    @Override
    protected void setupViews() {
        if(rootView!=null) {
            recyclerView = rootView.findViewById(R.id.recycler_view);
            refreshLayout = rootView.findViewById(R.id.refresh_layout);
        }
    }

    /**
     * The head's listener calls onRefresh, and the RefreshStateObserver reloads page 1 whenever a
     * refresh starts.
     */
    private void configureRefreshLayout() {
        LottieRefreshHead refreshHead = new LottieRefreshHead(attachedContext);
        refreshHead.setListener(this);
        if(refreshLayout!=null) {
            refreshLayout.setRefreshHead(refreshHead);
            refreshLayout.setStateObserver(new RefreshStateObserver());
            refreshLayout.setCanPullToRefresh(true);
            refreshLayout.setDuration(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only touches the shared video manager when the current play tag belongs to the home
        // video rows and playback was auto-started, so a video owned by another screen is left
        // alone.
        if (HomeVideoItem.TAG.equals(GSYVideoManager.instance().getPlayTag())&&autoPlaying) {
            GSYVideoManager.instance();
            GSYVideoManager.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (HomeVideoItem.TAG.equals(GSYVideoManager.instance().getPlayTag())&&autoPlaying) {
            GSYVideoManager.instance();
            GSYVideoManager.onPause();
        }

    }

    /**
     * Returns false while a refresh runs or before the views exist, which makes scrollToTop a
     * no-op then. Otherwise it is true unless item 0 is fully visible.
     */
    public boolean isNotAtTop() {
        if (recyclerView != null && refreshLayout != null && !refreshLayout.isRefreshing()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager ) recyclerView.getLayoutManager();
            int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            return currentPosition != 0;
        } else {
            return false;
        }
    }
    /**
     * Stores the new value only when isVideoAutoPlay holds; otherwise autoPlaying keeps its
     * previous value.
     */
    private void setAutoPlay(boolean autoPlay) {
        if (isVideoAutoPlay()) {
            autoPlaying = autoPlay;
        }
    }

    private void readArguments() {
        if(getArguments()!=null) {
            tabId = getArguments().getString("tab_id");
            tabName = getArguments().getString("tab_name");
        }
    }

    private void setupListeners() {
        recyclerView.addOnScrollListener(new VideoScrollListener());
        recyclerView.addOnChildAttachStateChangeListener(new AttachStateListener());
        setupPreloader();
    }

    private void setupPreloader() {
        ViewPreloadSizeProvider sizeProvider = new ViewPreloadSizeProvider<>();
        // Glide preloads images for up to 5 items ahead of the scroll. PreloadProvider gets its
        // items and base URL in ColumnPageSubscriber.updateList.
        preloadProvider = new PreloadProvider(attachedContext);
        RecyclerViewPreloader preloader
                = new RecyclerViewPreloader<>(Glide.with(this), preloadProvider, sizeProvider, 5 /* maxPreload */);
        recyclerView.addOnScrollListener(preloader);
    }

    private boolean isAutoPlayEnabled() {
        // Reads both modes fresh on each call and caches them in the fields. For example, GIF mode
        // 3 with video mode 1 gives true on Wi-Fi and false on mobile data.
        gifPlayMode = SoybeanConfigManager.getInstance().getPlayConfig2(attachedContext).getGifPlayModeInt();
        videoPlayMode = SoybeanConfigManager.getInstance().getPlayConfig2(attachedContext).getVideoPlayModeInt();
        return 2 == gifPlayMode
                || 2 == videoPlayMode
                || 3 == gifPlayMode && NetworkUtils2.isWifiConnected(attachedContext)
                || 3 == videoPlayMode && NetworkUtils2.isWifiConnected(attachedContext);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

    }

    private boolean isVideoAutoPlay() {
        // True for video mode 1, or for mode 3 while isMobile holds; && binds tighter than ||.
        // When this is true, playCurrentItem skips type-1 rows and pauseCurrentItem releases every
        // video.
        videoPlayMode = SoybeanConfigManager.getInstance().getPlayConfig2(attachedContext).getVideoPlayModeInt();
        return 3 == videoPlayMode
                && NetworkUtils2.isMobile(attachedContext)
                || 1 == videoPlayMode;

    }
    private boolean isVideoPlayAllowed() {
        // True for video mode 2, or for mode 3 on Wi-Fi.
        videoPlayMode = SoybeanConfigManager.getInstance().getPlayConfig2(attachedContext).getVideoPlayModeInt();
        return videoPlayMode == 2 || (videoPlayMode == 3 && NetworkUtils2.isWifiConnected(attachedContext));
    }
    private boolean isGifPlayAllowed() {
        // True for GIF mode 1, or for mode 3 on a mobile connection. onChildClick3 and
        // onChildClick13 return early when it holds.
        gifPlayMode = SoybeanConfigManager.getInstance().getPlayConfig2(attachedContext).getGifPlayModeInt();
        return gifPlayMode == 1 || (gifPlayMode == 3 && NetworkUtils2.isMobile(attachedContext));

    }
    private void recordViewStat(int firstStat,List<SoybeanContentInfoPlus> list) {
        // The caller must check isInvalidPosition first, because list.get throws for an
        // out-of-range index.
        SoybeanContentInfoPlus info = list.get(firstStat);
        if (info == null) {
            return;
        }
        SoybeanViewStatBean bean = new SoybeanViewStatBean();
        bean.setContent_id(info.getId());
        bean.setContent_title(info.getTitle());
        bean.setContent_type(info.getTypeInt());
        ViewStatManager.getInstance().report(bean);
    }

    private boolean isInvalidPosition(int firstStat, List<SoybeanContentInfoPlus> list) {
        // For example, getChildAdapterPosition returns -1 for a view with no adapter position, and
        // that fails firstStat < 0.
        return  list.size() == 0
                || firstStat < 0
                || list.size() <= firstStat
                || list.get(firstStat) == null;
    }

    private boolean isAdapterEmpty() {
        // Also true when the activity is destroyed or the fragment is detached, so attach
        // callbacks that arrive during teardown record no stats. The cast assumes attachedContext
        // is an Activity.
        return ((Activity) attachedContext).isDestroyed()
                || isDetached()
                || recyclerView == null
                || getAdapter().getData() == null
                || getAdapter().getData().size() == 0;
    }

    // video play
    @Override
    public void onChildClick1(View view, int adapterPosition) {
        // Sets autoPlaying before checking the player, so the flag stays true even if the row has
        // no player or the player is already playing.
        if (view == null) {
            return;
        }
        autoPlaying=true;
        currentPosition = adapterPosition;
        // video play
        HomePagerGSYVideo homePagerGSYVideo = (HomePagerGSYVideo) view.findViewById(R.id.home_pager_gsy_video);
        // Skipping a player that is already playing avoids restarting it when playCurrentItem runs
        // again for the same row.
        if (homePagerGSYVideo == null ||
                homePagerGSYVideo.getCurrentPlayer().isInPlayingState()) {
            return;
        }

        if (isVideoPlayAllowed()) {
            homePagerGSYVideo.startPlayLogic();
            warnNetworkIfNeeded();
        }
    }

    @Override
    public void onChildClick2(View view, int adapterPosition) {
        if (view == null) {
            return;
        }
        autoPlaying = false;

        // Releases every video in the process, whichever row owns it, when the current tag is the
        // home video one and either playback is allowed or no network is available.
        if (HomeVideoItem.TAG.equals(GSYVideoManager.instance().getPlayTag())&&(isVideoPlayAllowed()||!NetworkUtils2.isNetworkAvailable(attachedContext))) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onChildClick3(View view, int adapterPosition) {
        // These guards cover every reference used below. isInactive comes from the base fragment.
        if (adapter == null
                || isInactive()
                || recyclerView == null
                || view == null) {
            return;
        }
        currentPosition = adapterPosition;
        autoPlaying = false;
        // Leaves the GIF alone when isGifPlayAllowed holds. Only otherwise does it warn about the
        // network and call setGifView.
        if (isGifPlayAllowed()) {
            return;
        }
        GIFControlImageView gifControlImageView = view.findViewById(R.id.home_page_gif);

        if (gifControlImageView == null){
            return;
        }
        warnNetworkIfNeeded();
        gifControlImageView.setGifView();
    }
    @Override
    public void onRefresh() {
        // Posts two delayed steps: at 400 ms the handler releases all videos, and at 900 ms it
        // resets currentPosition to 0 and plays that row. Both messages are dropped if the tab is
        // hidden first.
        if(getUserVisibleHint() && isTopActivity()) {
            handler.sendEmptyMessageDelayed(7777, 400);
            handler.sendEmptyMessageDelayed(9999, 900);
        }
    }

    /**
     * 判断该activity是否为栈顶
     */
    private boolean isTopActivity() {
        // Compares the class name of the attached context with the top activity of the first
        // running task. get(0) throws if the task list comes back empty.
        ActivityManager am = (ActivityManager) attachedContext
                .getSystemService(Context.ACTIVITY_SERVICE);

        ComponentName componentName = am.getRunningTasks(1).get(0).topActivity;
        if (attachedContext.getClass().getName().equals(componentName.getClassName())) {
            return true;
        }
        return false;
    }

    @Override
    public void onChildClick4(View view, int adapterPosition) {
        if(view==null){
            return;
        }
        autoPlaying = false;
        // Releases every video in the process, not only this row's, when video playback is
        // allowed. resetView then returns the row's GIF view, if it has one, to its idle form.
        if (isVideoPlayAllowed()) {
            GSYVideoManager.releaseAllVideos();
        }


        GIFControlImageView gifControlImageView = view.findViewById(R.id.home_page_gif);
        if(gifControlImageView!=null){
            gifControlImageView.resetView();
        }

    }

    @Override
    public void onChildClick5(View view, int adapterPosition) {
        // Row types 4, 6, 5 and 7 reach these odd-numbered handlers from playCurrentItem. The
        // handlers only clear auto-play and remember the row; nothing is started here.
        autoPlaying = false;
        currentPosition = adapterPosition;
    }

    @Override
    public void onChildClick6(View view, int adapterPosition) {
        // This and the other even-numbered handlers for types 4, 6, 5 and 7 are pauseCurrentItem's
        // counterparts. Each releases all videos when video playback is allowed.
        autoPlaying = false;
        if (isVideoPlayAllowed()) {
                GSYVideoManager.releaseAllVideos();
            }

    }

    @Override
    public void onChildClick7(View view, int adapterPosition) {
        autoPlaying = false;
        currentPosition = adapterPosition;
    }

    @Override
    public void onChildClick8(View view, int adapterPosition) {
        autoPlaying = false;
        if (isVideoPlayAllowed()) {
                GSYVideoManager.releaseAllVideos();
            }




    }

    @Override
    public void onChildClick9(View view, int adapterPosition) {
        autoPlaying = false;
        currentPosition = adapterPosition;
    }

    @Override
    public void onChildClick10(View view, int adapterPosition) {
        autoPlaying = false;
        if (isVideoPlayAllowed()) {
                GSYVideoManager.releaseAllVideos();
            }
    }

    @Override
    public void onChildClick11(View view, int adapterPosition) {
        autoPlaying = false;
        currentPosition = adapterPosition;
    }

    @Override
    public void onChildClick12(View view, int adapterPosition) {
        autoPlaying = false;
        if (isVideoPlayAllowed()) {
                GSYVideoManager.releaseAllVideos();

            }

    }

    @Override
    public void onChildClick13(View view, int adapterPosition) {
        // Unlike onChildClick3, this sets autoPlaying to true before returning without playing
        // when isGifPlayAllowed holds.
        if (view == null) {
            return;
        }
        autoPlaying = true;
        currentPosition = adapterPosition;
        if (isGifPlayAllowed()) {
            return;
        }
        // video play
        HomePageEmptyControlVideo emptyControlVideo = (HomePageEmptyControlVideo) view.findViewById(R.id.home_pager_mp4_gsy_video);
        if (emptyControlVideo == null) {
            return;
        }
        emptyControlVideo.startPlayLogic();
        warnNetworkIfNeeded();

        // The callback is attached after startPlayLogic and is handed this fragment.
        emptyControlVideo.setVideoAllCallBack(new HomePageVideoCallback(this));
    }

    @Override
    public void onChildClick14(View view, int adapterPosition) {
        if (view == null) {
            return;
        }
        autoPlaying = false;
        // video play
        HomePageEmptyControlVideo emptyControlVideo = (HomePageEmptyControlVideo) view.findViewById(R.id.home_pager_mp4_gsy_video);
        if (emptyControlVideo == null) {
            return;
        }
        // The first release requires this row's player to be the one playing under the mp4 tag.
        // The second release below happens whenever video playback is allowed, whatever is
        // playing.
        if (HomePageMp4Item.TAG.equals(GSYVideoManager.instance().getPlayTag())&&emptyControlVideo.getCurrentPlayer().isInPlayingState()) {
            GSYVideoManager.releaseAllVideos();
        }


        if (isVideoPlayAllowed()) {
                GSYVideoManager.releaseAllVideos();
        }
    }

    private void warnNetworkIfNeeded() {
        // The preference defaults to true, so the check runs unless it has been turned off. On
        // mobile data, the consumption toast appears only while the shared
        // GlobalFlags.wifiWarningPending is set, and clearing it silences the toast for all tabs
        // until the flag is set again. With no network, the connect-and-retry toast appears on
        // every call.
        warnNetwork = PreferenceUtil.getBoolean(attachedContext, "Soybean.Setting", "net.warning", true);
        if (warnNetwork && !NetworkUtils2.isWifiConnected(attachedContext)) {
            if (NetworkUtils2.isNetworkAvailable(attachedContext)) {
                if (GlobalFlags.wifiWarningPending) {
                    ToastUtils.show("当前非WiFi网络 注意流量消耗");
                    GlobalFlags.wifiWarningPending = false;
                }
            } else {
                ToastUtils.show("请连接网络后重试");
            }

        }
    }

    @Override
    protected void initAllDatum() {
        // Loads only when the fragment is created and currently visible; otherwise the first load
        // waits for setUserVisibleHint(true).
        if(created&&getUserVisibleHint()) {
            this.initialized=true;
            loadData();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Drops pending 7777 and 9999 messages, so a refresh started on this tab cannot release or
        // play videos after the tab is hidden or shown again.
        handler.removeCallbacksAndMessages(null);
        updateActiveListener(isVisibleToUser);
        // For example, the first show after create loads data; a hide after data has arrived
        // pauses; a later show with data plays the remembered row. On the first show, dataLoaded
        // is normally still false, so the last block does not play yet.
        if(created && isVisibleToUser && !initialized) {
            loadData();
            this.initialized=true;
        } else if(created && !isVisibleToUser && initialized && dataLoaded) {
            pauseCurrentItem();
        }
        if(created && isVisibleToUser && initialized && dataLoaded) {
            playCurrentItem();
        }
    }

    public void updateActiveListener(boolean isVisibleToUser) {
        // Attaches only when the config enables auto-play. Removing before adding keeps a single
        // registration however often the tab becomes visible, and the calculator is built once and
        // then kept.
        if(isVisibleToUser && layoutManager!=null && recyclerView!=null && isAutoPlayEnabled()) {
            if(activeCalculator==null) {
                activeCalculator=new SingleListViewItemActiveCalculator(getAdapter(),new RecyclerViewItemPositionGetter(layoutManager,recyclerView));
            }
            if(activeScrollListener==null) {
                activeScrollListener=new ActiveScrollListener();
            }
            recyclerView.removeOnScrollListener(activeScrollListener);
            recyclerView.addOnScrollListener(activeScrollListener);
        }
    }

    public void playCurrentItem() {
        // return immediately if not finish initializing
        if(adapter==null || recyclerView==null) {
            return;
        }
        // The holder is null when the row at currentPosition is not laid out, and then nothing
        // plays. The switch below maps view types to the start-side handlers; unlisted types do
        // nothing.
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
        if (holder == null) {
            return;
        }
        int itemType = getAdapter().getItemViewType(currentPosition);
        View view = holder.itemView;
        if (view == null) {
            return;
        }
        switch (itemType) {

            case 3:
                onChildClick13(view, currentPosition);
                break;

            case 7:
                onChildClick11(view, currentPosition);
                break;
            case 5:
                onChildClick9(view, currentPosition);
                break;
            case 6:
                onChildClick7(view, currentPosition);
                break;
            //视频
            case 1:
                // Type-1 rows are not started from here while isVideoAutoPlay holds.
                if(isVideoAutoPlay()){
                    return;
                }
                onChildClick1(view, currentPosition);
                break;

            case 2:
                if(isGifPlayAllowed()){
                    return;
                }
                onChildClick3(view, currentPosition);
                break;
            case 4:
                onChildClick5(view, currentPosition);
                break;
        }
    }
    public void pauseCurrentItem() {
        if(adapter==null || recyclerView==null) {
            return;
        }
        // Clearing pending delayed messages first stops a queued play step from undoing this
        // pause.
        onRemoveHandlerMessage(new RemoveHandlerMessageEvent());
        // When isVideoAutoPlay holds, releasing every video replaces the per-row dispatch below.
        if(isVideoAutoPlay()){
            GSYVideoManager.releaseAllVideos();
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
        if (holder == null) {
            return;
        }
        int itemType = getAdapter().getItemViewType(currentPosition);
        View view = holder.itemView;
        if (view == null) {
            return;
        }
        switch (itemType) {

            case 3:
                onChildClick14(view, currentPosition);
                break;

            case 7:
                onChildClick12(view, currentPosition);
                break;
            case 5:
                onChildClick10(view, currentPosition);
                break;
            case 6:
                onChildClick8(view, currentPosition);
                break;
            //视频
            case 1:
                onChildClick2(view, currentPosition);
                break;

            case 2:
                if(isGifPlayAllowed()){
                    return;
                }
                onChildClick4(view, currentPosition);
                break;
            case 4:
                onChildClick6(view, currentPosition);
                break;
        }
    }

    private void loadData() {
        FragmentActivity activity = getActivity();
        // The subscriber is given the page index at request time, so the reply is applied to that
        // page even if pageIndex changes meanwhile.
        MovieRepository.getInstance().loadHomeColumnPage(this.tabId, this.pageIndex,
                new ColumnPageSubscriber(activity, this.pageIndex));
    }

    /**
     * Starts at 1. onLoadMoreRequested increments it before loading, and showError and
     * showNetError step it back when a later page fails.
     */
    private int pageIndex = 1;

    public void scrollToTop() {
        if (dataLoaded && isNotAtTop() && layoutManager != null && recyclerView != null) {
            // For example, if the first visible item is 40, the list jumps to 12 and then
            // smooth-scrolls only 12 rows to 0. When that scroll settles without a drag,
            // ScrollStateListener starts a refresh.
            if (12 < layoutManager.findFirstVisibleItemPosition()) {
                layoutManager.scrollToPosition(12);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onReload() {
        if(recyclerView!=null) {
            // Turns nested scrolling back on after ColumnPageSubscriber.onError disabled it for a
            // page-1 failure, then reloads from page 1.
            recyclerView.setNestedScrollingEnabled(true);
            pageIndex = 1;
            loadData();
        }
    }

    private void showEmpty(int pageIndex) {
        // For page 1 it completes the refresh and replaces the list with the placeholder. For
        // later pages it only ends load-more, passing false to loadMoreEnd.
        if (1 == pageIndex) {
            if (refreshLayout != null) {
                refreshLayout.completeLoad();
            }

            if (placeholderView != null) {
                getAdapter().setNewData((List) null);
                getAdapter().setEmptyView(placeholderView.getView());
                placeholderView.setImage(R.drawable.soybean_img_default_net);
                placeholderView.setMessage("暂无数据");
                placeholderView.setButtonText("稍后重试");
            }
        } else {
            this.getAdapter().loadMoreEnd(false);
        }

    }

    private void showError(int pageIndex) {
        if (1 == pageIndex) {
            if (refreshLayout != null) {
                refreshLayout.completeLoad();
            }

            if (placeholderView != null) {
                getAdapter().setNewData((List) null);
                getAdapter().setEmptyView(placeholderView.getView());
                placeholderView.setImage(R.drawable.soybean_img_default_error);
                placeholderView.setMessage("加载失败了");
                placeholderView.setButtonText("点击重试");
            }
        } else {
            // Undoes the increment from onLoadMoreRequested. For example, if page 3 fails,
            // pageIndex returns to 2 and the next load-more asks for page 3 again.
            this.pageIndex = this.pageIndex - 1;
            this.getAdapter().loadMoreFail();
        }

    }

    private void showNetError(int pageIndex) {
        if (1 == pageIndex) {
            if (refreshLayout != null) {
                refreshLayout.completeLoad();
            }

            if (placeholderView != null) {
                getAdapter().setNewData((List) null);
                getAdapter().setEmptyView(placeholderView.getView());
                placeholderView.setImage(R.drawable.soybean_img_default_net);
                placeholderView.setMessage("网络连接错误");
                placeholderView.setButtonText("点击重试");
            }
        } else {
            // Same rollback as showError, so the failed page is retried by the next load-more.
            this.pageIndex = this.pageIndex - 1;
            this.getAdapter().loadMoreFail();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        this.pageIndex++;
        loadData();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPraise(PraiseTransitionEvent event) {
        // Updates only the first row whose id matches, then refreshes the whole list.
        SoybeanContentInfoPlus data = event.getData();
        if (isDataInvalid(event.getData()))
            return;
        int size = getAdapter().getData().size();
        for (int i = 0; i < size; i++) {
            SoybeanContentInfoPlus content = getAdapter().getData().get(i);
            if (content == null) {
                continue;
            }
            if (content.getIdInt() == data.getIdInt()) {
                getAdapter().getData().get(i).setPraiseTag(data.getPraiseTag());
                getAdapter().getData().get(i).setPraiseNum(data.getPraiseNum());
                getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    private boolean isDataInvalid(SoybeanContentInfoPlus data) {
        return getAdapter().getData() == null
                || getAdapter().getData().size() == 0
                || recyclerView == null
                || data == null;
    }

    private boolean isItemNull(int index) {
        return getAdapter().getData().get(index) == null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShare(ShareContentEvent event) {
        // Unlike onRefreshPraise, this updates every row with a matching id and refreshes each row
        // on its own.
        if (isDataInvalid(event.getData()))
            return;
        int size = getAdapter().getData().size();
        for (int i = 0; i < size; i++) {
            if (isItemNull(i))
                continue;
            if (getAdapter().getData().get(i).getIdInt()
                    == event.getData().getIdInt()) {
                getAdapter().getData().get(i).setShareNum(event.getData().getShareNum());
                getAdapter().notifyItemChanged(i);
            }
        }
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread. pauseCurrentItem also
     * calls it directly.
     */
    @Subscribe
    public void onRemoveHandlerMessage(RemoveHandlerMessageEvent event) {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private HomePageAdapter getAdapter() {
        // Created lazily, so every caller shares one adapter for the fragment's lifetime.
        if (adapter == null) {
            adapter = new HomePageAdapter();
        }
        return adapter;
    }
    /**
     * Handles taps on whole rows and on child views; ClickFilter.isFastClick drops repeated taps.
     * Before navigating away, videos are released when isVideoAutoPlay holds.
     */
    private class ItemClickListener extends BaseSimpleClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            List<SoybeanContentInfoPlus> datum = adapter.getData();
            // 防止快速点击
            if (!ClickFilter.isFastClick()) {
                // 详情页面 清空缓存的视频 播放中的视频暂停

                if (isVideoAutoPlay()) {
                    GSYVideoManager.releaseAllVideos();
                }
                // datum.get(position) assumes the position is valid. domain is the static value
                // from the last page response.
                ContentRouter.openDetail(getActivity(), datum.get(position), domain);
            }
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            List<SoybeanContentInfoPlus> datum = adapter.getData();
            if (datum == null || datum.size() == 0) {
                return;
            }
            switch (view.getId()) {
                // 前往内容页
                case R.id.item_cover_layout:
                    if (!ClickFilter.isFastClick()) {
                        switch (adapter.getItemViewType(position)) {
                            case 1:
                                // 播放内联
                                if (isVideoAutoPlay()) {
                                    // When isVideoAutoPlay holds, the tap toggles inline play or
                                    // opens the full video. Otherwise, and only if playback is
                                    // allowed, it opens the video screen at the inline player's
                                    // current position.
                                    playInlineVideo(view, position, datum);
                                } else {
                                    if (!isVideoPlayAllowed()) {
                                        return;
                                    }
                                    HomePagerGSYVideo gsyVideo = (HomePagerGSYVideo) view.findViewById(R.id.home_pager_gsy_video);
                                    if (null == gsyVideo) {
                                        return;
                                    }
                                    // The playback position is cast from long to int before it is
                                    // passed to the router.
                                    int currentPosition = (int) gsyVideo.getCurrentPlayer().getCurrentPositionWhenPlaying();
                                    ContentRouter.openVideo((Activity) attachedContext,
                                            datum.get(position).getIdInt(), currentPosition);

                                }

                                break;
                            case 2:
                                ContentRouter.openContent((Activity) attachedContext, datum.get(position));
                                if (isVideoAutoPlay()) {
                                    GSYVideoManager.releaseAllVideos();
                                }
                                break;
                            case 3: {
                                ContentRouter.openContent((Activity) attachedContext, datum.get(position));
                                if (isVideoAutoPlay()) {
                                    GSYVideoManager.releaseAllVideos();
                                }
                                break;
                            }
                        }
                    }
                    break;
                case R.id.item_tools_sub_03:// 分享
                    // share is provided by the base fragment. The listener raises the row's share
                    // count when sharing succeeds.
                    share(datum.get(position), new ShareListener(datum.get(position)));
                    break;
                case R.id.item_tools_sub_02: //评论
                    if (!ClickFilter.isFastClick()) {
                        ContentRouter.openDetail((Activity) attachedContext, datum.get(position), domain);
                        if (isVideoAutoPlay()) {
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                    break;
                case R.id.ll_soybean_list_ad://广告部分
                    if (!ClickFilter.isFastClick()) {
                        // Forwards the tap to the ad object so that it handles the click itself.
                        NativeADDataRef adItem = datum.get(position).getADObject();
                        if (adItem != null) {
                            adItem.onClicked(view);
                        }
                    }
                    break;
            }
        }

        private void playInlineVideo(View view, int position, List<SoybeanContentInfoPlus> datum) {
            // datum.size() <= position also covers an empty list.
            if (view == null || datum == null || datum.size() <= position || datum.size() == 0) {
                return;
            }
            HomePagerGSYVideo gsyVideo = (HomePagerGSYVideo) view.findViewById(R.id.home_pager_gsy_video);

            if (null == gsyVideo) {
                return;
            }
            // Tapping a playing video captures its position, releases it, opens the video screen
            // at that point and clears autoPlaying. Tapping an idle video sets autoPlaying and
            // starts it inline with a network warning.
            if (gsyVideo.getCurrentPlayer().isInPlayingState()) {
                int currentPosition = (int) gsyVideo.getCurrentPlayer().getCurrentPositionWhenPlaying();
                GSYVideoManager.releaseAllVideos();
                ContentRouter.openVideo((Activity) attachedContext, datum.get(position).getIdInt(), currentPosition);
                setAutoPlay(false);
            } else {
                setAutoPlay(true);
                gsyVideo.startPlayLogic();
                warnNetworkIfNeeded();
            }
        }
    }
    /**
     * Each instance is bound to the one content item being shared.
     */
    private class ShareListener extends ShareStatListener {
        private SoybeanContentInfoPlus content2;
        private ShareContentEvent shareEvent;

        public ShareListener(SoybeanContentInfoPlus content) {
            super(content);
            content2 = content;
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            super.onResult(share_media);
            ToastUtils.show("分享成功");
            shareEvent = shareEvent == null ? new ShareContentEvent() : shareEvent;
            // The count is stored as a string, so "4" becomes "5". The updated item goes straight
            // to onRefreshShare instead of through EventBus, so only this fragment's rows update.
            content2.setShareNum(String.valueOf(content2.getShareNumInt() + 1));
            shareEvent.setData(content2);
            onRefreshShare(shareEvent);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            super.onError(share_media, throwable);
            // On failure or cancel, the toast depends on whether the chosen platform's client app
            // is installed, checked by package name; any other case shows the generic failure
            // toast.
            if (isInactive()) {
                return;
            }
            if ((SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media)
                    && !AppInstallChecker.isInstalled(getContext(), "com.tencent.mm")) {
                ToastUtils.show("未安装微信客户端");
                return;
            }
            if ((SHARE_MEDIA.QQ == share_media || SHARE_MEDIA.QZONE == share_media)
                    && !AppInstallChecker.isInstalled(getContext(), "com.tencent.mobileqq")) {
                ToastUtils.show("未安装QQ客户端");
                return;
            }
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            super.onCancel(share_media);
            if (isInactive()) {
                return;
            }
            if ((SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media)
                    && !AppInstallChecker.isInstalled(attachedContext, "com.tencent.mm")) {
                ToastUtils.show("未安装微信客户端");
                return;
            }
            if ((SHARE_MEDIA.QQ == share_media || SHARE_MEDIA.QZONE == share_media)
                    && !AppInstallChecker.isInstalled(attachedContext, "com.tencent.mobileqq")) {
                ToastUtils.show("未安装QQ客户端");
                return;
            }
            ToastUtils.show("分享失败");
        }
    }
    /**
     * Starts a refresh whenever scrolling reaches idle without a user drag since the last idle,
     * for example after scrollToTop's smooth scroll. A drag followed by a fling stays flagged
     * while it settles and is cleared at idle.
     */
    private class ScrollStateListener extends RecyclerView.OnScrollListener {

        private boolean dragging = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            // 开始拖动
            if (RecyclerView.SCROLL_STATE_DRAGGING == state) {

                setDragging(true);

            } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
                if (!isDragging() && refreshLayout != null) {
                    refreshLayout.startRefresh();
                }
                setDragging(false);
            }
        }

        public void setDragging(boolean dragging) {
            this.dragging = dragging;
        }

        public boolean isDragging() {
            return dragging;
        }


    }

    private class RefreshStateObserver implements NestedRefreshLayout.RefreshStateObserver {
        @Override
        public void onRefreshStart() {
            // Every refresh start resets to page 1 before loading, so the reply replaces the whole
            // list.
            pageIndex=1;
            loadData();
        }
    }
    /**
     * Routes one page reply or failure back into the fragment. The base subscriber is handed the
     * activity and the page that was requested.
     */
    private class ColumnPageSubscriber extends PagedActivitySubscriber {

        public ColumnPageSubscriber(Activity activity, int requestIndex) {
            super(activity, requestIndex);
        }

        @Override
        public void onNext(Object data) {
            // Unchecked cast: the repository is expected to deliver a LocalResponseO wrapping a
            // HomeColumnPageResponse.
            onColumnPage((LocalResponseO<HomeColumnPageResponse>) data);
        }

        public void onColumnPage(LocalResponseO<HomeColumnPageResponse> data) {
            super.onNext(data);
            // dataLoaded is set before the inactive check, so it becomes true even when the result
            // is dropped.
            dataLoaded=true;
            if (isInactive()) {
                return;
            }
            HomeColumnPageResponse response = data.getData();
            List<SoybeanContentInfoPlus> list = response.getList();
            scenes = response.getScenes();
            domain = response.getDomain();
            getAdapter().setKeyword(response.getDomain());

            updateList(list);
        }

        private void updateList(List<SoybeanContentInfoPlus> list) {
            // getPage gives the page held by the base subscriber since construction. Page 1
            // completes the refresh and replaces both the list and the preload items; later pages
            // append and finish the load-more footer.
            if (getPage() == 1) {
                if (refreshLayout != null) {
                    refreshLayout.completeLoad();
                }

                // The base URL is set before the items, so preloads use the new domain.
                preloadProvider.setBaseUrl(domain);
                getAdapter().setNewData(list);
                preloadProvider.setItems(list);
            } else {
                getAdapter().addData((Collection) list);
                getAdapter().loadMoreComplete();
                preloadProvider.addItems(list);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            dataLoaded=true;
            if (isInactive()) {
                return;
            }
            int requestIndex = getPage();
            // A page-1 failure disables nested scrolling, which onReload turns back on, and
            // releases all videos.
            if (1 == requestIndex) {
                if (recyclerView != null) {
                    recyclerView.setNestedScrollingEnabled(false);
                }
                GSYVideoManager.releaseAllVideos();
            }
            // The missing-network check comes before the exception type, so an EmptyDataException
            // raised while offline still shows the network error.
            if (!NetworkUtils2.isNetworkAvailable(attachedContext)) {
                showNetError(requestIndex);
                return;
            }
            if (throwable instanceof EmptyDataException) {
                showEmpty(requestIndex);
            } else if (throwable instanceof IllegalStatusException) {
                showError(requestIndex);
            } else if (throwable instanceof NullResponseException) {
                showEmpty(requestIndex);
            } else if (!NetworkUtils2.isNetworkAvailable(attachedContext)) {
                showNetError(requestIndex);
            } else {
                showError(requestIndex);
            }

        }

    }
    private class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are ignored while the tab is hidden.
            if (!getUserVisibleHint()) {
                return;
            }
            switch (msg.what) {
                case 7777:
                    if (isTopActivity()) {
                        GSYVideoManager.releaseAllVideos();
                    }
                    break;
                case 9999:
                    if (isTopActivity()) {
                        currentPosition = 0;
                        playCurrentItem();
                    }
                    break;
            }
        }
    }


    /**
     * When the playing home video scrolls outside the visible range, it is released unless
     * backFromWindowFull reports a full-screen window to return from. For example, with row 2
     * playing and rows 5 to 9 visible, the video is released.
     */
    private class VideoScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isVideoAutoPlay()) {
                firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                // A negative play position means nothing is playing.
                if (GSYVideoManager.instance().getPlayPosition() < 0) {
                    return;
                }
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                //对应的播放列表TAG
                if (!GSYVideoManager.instance().getPlayTag().equals(HomeVideoItem.TAG)) {
                    return;
                }
                if ((playPosition < firstVisiblePos || playPosition > lastVisiblePos)) {
                    if (!GSYVideoManager.backFromWindowFull((Activity) attachedContext)) {
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        }
    }
    /**
     * Feeds scroll events to the active-item calculator, which updateActiveListener creates before
     * it ever attaches this listener. Events are ignored in landscape and while the tab is hidden.
     */
    private class ActiveScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(isLandscape || !getUserVisibleHint()) {
                return;
            }
            // Saved for onScrolled, which receives dx and dy but not the scroll state.
            scrollState = newState;
            if(newState==RecyclerView.SCROLL_STATE_IDLE && getAdapter().getData() != null && getAdapter().getData().size() > 0) {
                activeCalculator.onScrollStateIdle();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(isLandscape || !getUserVisibleHint()) {
                return;
            }
            activeCalculator.onScrolled(scrollState);
        }

    }


    /**
     * Reports a view stat every time a row attaches, so a row scrolled off screen and back is
     * reported again.
     */
    private class AttachStateListener extends BaseOnAttachStateChangeListener {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            super.onChildViewAttachedToWindow(view);
            if (isAdapterEmpty()) {
                return;
            }
            // 记录首次渲染
            int firstStat = recyclerView.getChildAdapterPosition(view);
            List<SoybeanContentInfoPlus> list = getAdapter().getData();
            if (isInvalidPosition(firstStat, list)) {
                return;
            }
            recordViewStat(firstStat, list);
        }

    }



}

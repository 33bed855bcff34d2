/*
 * Drives a screen with a horizontal watch-history strip, a horizontal offline-cache strip, a login
 * header and a rotating ad image. onStart calls loadData, which does nothing unless
 * setUserVisibleHint last reported the page visible. When visible, it reloads history and cache
 * from local stores, refreshes the login view and requests an ad. Tapping a history item goes
 * through playHistory, which either plays a finished download from its file path or asks the
 * server to parse the stored url. The ad handler and the EventBus registration made in initView
 * are torn down in onDestroy.
 */
package com.js.movie.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.AppContext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.ApiFactory;
import com.app.movie.R;
import com.app.movie.RoundedCornersTransformation;
import com.app.movie.ServerConfig;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrConfigInfo;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.bean.event.LoginEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.manager.UserManager;
import com.js.movie.statistic.StatisticManager;
import com.js.movie.ui.BaseActivity;
import com.js.movie.ui.DownloadedVideoActivity;
import com.js.movie.ui.DownloadingVideoActivity;
import com.js.movie.ui.FullPlayActivity;
import com.js.movie.ui.OfflineCacheActivity;
import com.js.movie.ui.SettingActivity;
import com.js.movie.ui.TestActivity;
import com.js.movie.ui.UserCenterActivity;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.ui.VideoHistoryActivity;
import com.js.movie.ui.VideoMenuActivity;
import com.js.movie.ui.WebActivity;
import com.js.movie.util.AdClickHandler;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ShareHelper;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.OverlapImageView;
import com.js.movie.widget.UserLoginView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {
    /**
     * Set in onAttach; the login-header listener starts UserCenterActivity through it.
     */
    private Context context;
    @BindView(R.id.cache_recyclerview)
    RecyclerView mCacheList;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_flow_look)
    LinearLayout mLlNoFlowLook;
    @BindView(R.id.tv_no_flow_look)
    TextView mTvNoFlowLook;
    @BindView(R.id.user_login_view)
    UserLoginView mUserLoginView;

    private HistoryAdapter historyAdapter;

    private CacheAdapter cacheAdapter;

    private boolean userVisible;

    /**
     * Passed to DownLoadHelp.loadCache and cleared right after, so only the first loadCache call
     * on this instance sends true.
     */
    private boolean firstLoad = true;

    /**
     * Position in resourceInfos of the ad treated as current; showAd resets it to 0, and the ad
     * click reads it at tap time after checking it against the list size.
     */
    int adIndex;

    /**
     * Seconds each ad image stays up, copied from the ad info only when rotation is armed.
     */
    int imageShowTime;

    /**
     * Ad list kept only when rotation is armed, meaning a positive show time and more than one
     * image.
     */
    List<YrResourceInfo> resourceInfos;

    /**
     * Built on the main looper with this fragment, so message 836 is handled on the UI thread;
     * onDestroy empties its queue.
     */
    Handler handler = new AdRotateHandler(this, Looper.getMainLooper());

    @BindView(R.id.iv_ad)
    ImageView iv_ad;

    /**
     * Shared by the history, cache and menu holders: centre-crop, with the same placeholder shown
     * while loading and on error.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending message keeps a queued ad rotation from running after the
        // fragment is destroyed; the unregister pairs with the register in initView.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Registration lets refresh receive LoginEvent and update the header.
        EventBus.getDefault().register(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both lists scroll horizontally in normal order, because reverseLayout is false.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCacheList.setItemAnimator(new DefaultItemAnimator());
        mCacheList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mUserLoginView.setListener(() -> {
            // Logged-in users go to the user centre; guests get the login dialog toggled.
            if (UserManager.getInstance().isLoggedIn()) {
                Intent intent = new Intent(getContext(), UserCenterActivity.class);
                context.startActivity(intent);
            } else {
                MobclickAgent.onEvent(getContext(), "my_top_enter_login");
                FragmentManager transaction = getActivity().getSupportFragmentManager();
                // The dialog is found by its class-name tag, so at most one is attached: a tap
                // while one exists removes it instead of showing a second.
                DialogFragment dialogFragment = (DialogFragment) transaction.findFragmentByTag(LoginFragment.class.getName());
                if (dialogFragment != null) {
                    removeLoginFragment();
                } else {
                    LoginFragment loginDialogFragment = new LoginFragment();
                    loginDialogFragment.show(transaction, LoginFragment.class.getName());
                }
            }
        });
    }

    private void removeLoginFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The transaction is begun either way but committed only when a fragment with the tag is
        // found.
        Fragment loginFragment = fragmentManager.findFragmentByTag(LoginFragment.class.getName());
        if (loginFragment != null) {
            fragmentTransaction.remove(loginFragment);
            fragmentTransaction.commit();
        }
    }

    @OnLongClick(R.id.tv_my)
    public boolean goTestPage() {
        startActivity(new Intent(getContext(), TestActivity.class));
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @OnClick(R.id.ll_go_share)
    public void goWebPage(View view) {
        MobclickAgent.onEvent(getContext(), "set_share");
        ShareHelper.getInstance().showSharePopup((BaseActivity) getActivity(), view, 582);
    }

    private void loadAd() {
        YrConfigInfo yrConfigInfo = AppContext.getInstance().getYrConfigInfo();
        // A missing config or a non-positive value skips the request, leaving the ad view as it
        // was.
        if (yrConfigInfo == null || yrConfigInfo.getRecordingAbove() <= 0) {
            return;
        }
        // The request runs on the io scheduler, and its result reaches AdInfoObserver, which is
        // given this fragment, on the main thread.
        ProviderHolder.getInstance().getAlternate()
                .getAdInfo(yrConfigInfo.getRecordingAbove())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdInfoObserver(this));
    }

    void showAd(YrAdInfo info) {
        // Returns early when the activity is destroyed or the info carries no resources.
        if (activity.isDestroyed() || info == null || info.getResourceInfos() == null || info.getResourceInfos().size() <= 0) {
            return;
        }
        List<YrResourceInfo> resourceInfoList = info.getResourceInfos();
        if (resourceInfoList == null || resourceInfoList.size() <= 0) {
            return;
        }
        // Cancels any rotation still pending from an earlier ad before the new one is shown.
        handler.removeMessages(836);
        iv_ad.setVisibility(View.VISIBLE);
        // The listener reads adIndex when tapped, not when created, so it follows the rotation;
        // the size check stops an index past the end of the list.
        iv_ad.setOnClickListener(v -> {
            if (info.getResourceInfos().size() > adIndex) {
                AdClickHandler.handleAdClick(activity, info, info.getResourceInfos().get(adIndex).getAdId());
                StatisticManager.getInstance().addClick(info.getResourceInfos().get(adIndex).getAdId());
            }
        });
        // Only the first resource is loaded here, centre-cropped with 4.0F rounded corners, while
        // AdShowRequestListener receives the whole list.
        Glide.with(activity)
                .load(resourceInfoList.get(0).getAdImg())
                .apply(new RequestOptions().centerCrop().transform(new RoundedCornersTransformation(activity, 4.0F)))
                .listener(new AdShowRequestListener(this, resourceInfoList))
                .into(iv_ad);
        // Rotation needs a positive show time and at least two images. For example, a show time of
        // 5 posts message 836 after 5 * 1000 = 5000 ms.
        if (info.getImageShowTime() > 0 && resourceInfoList.size() > 1) {
            this.resourceInfos = resourceInfoList;
            adIndex = 0;
            imageShowTime = info.getImageShowTime();
            handler.removeMessages(836);
            handler.sendEmptyMessageDelayed(836, info.getImageShowTime() * 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_video_manager;
    }

    private void refreshLogin() {
        mUserLoginView.refreshLoginState();
    }

    private void loadHistory() {
        List<HVideoBean> beanList = HVideoHelp.HELP.loadAll();
        // A null or empty history hides the strip. Otherwise the adapter is created on the first
        // data and reused later, with setItems redrawing every row.
        if (beanList != null && beanList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (historyAdapter == null) {
                historyAdapter = new HistoryAdapter(beanList);
                mRecyclerView.setAdapter(historyAdapter);
            } else {
                historyAdapter.setItems(beanList);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void loadCache() {
        List<DownloadVideoInfo> downloadVideoInfos = DownLoadHelp.HELP.loadCache(firstLoad);
        // Unlike history, a null result leaves the strip and its adapter untouched, and an empty
        // list is still handed to the adapter.
        if (downloadVideoInfos != null) {
            if (cacheAdapter == null) {
                cacheAdapter = new CacheAdapter(downloadVideoInfos);
                mCacheList.setAdapter(cacheAdapter);
            } else {
                cacheAdapter.setItems(downloadVideoInfos);
            }
        }
        firstLoad = false;
    }

    @OnClick(R.id.ll_owner_cache)
    public void onNwnerCacheClick(View view) {
        MobclickAgent.onEvent(getActivity(), "user_cache");
        Intent intent = new Intent(getActivity(), OfflineCacheActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_owner_history)
    public void onOwnerHistoryClick(View view) {
        MobclickAgent.onEvent(getActivity(), "user_history");
        Intent intent = new Intent(getActivity(), VideoHistoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_setting_layout)
    public void onSettingLayoutClick(View view) {
        MobclickAgent.onEvent(getActivity(), "user_setting");
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.userback_layout)
    public void onUserBackLayoutClick(View view) {
        MobclickAgent.onEvent(getActivity(), "user_feedback");
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", ServerConfig.userbackIndexUrl);
        startActivity(intent);
    }

    @OnClick(R.id.avoid_note)
    public void onAvoidNoteLayoutClick(View view) {
        MobclickAgent.onEvent(getActivity(), "user_disclaimer");
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", ServerConfig.disclaimerUrl);
        startActivity(intent);
    }

    @OnClick(R.id.ll_video_menu)
    public void onVideoMenuClick(View view) {
        MobclickAgent.onEvent(getActivity(), "user_menu");
        // Guests log a second event and get the same login-dialog toggle as the header; only
        // logged-in users reach VideoMenuActivity.
        if (!UserManager.getInstance().isLoggedIn()) {
            MobclickAgent.onEvent(getActivity(), "my_collect_login");
            FragmentManager transaction = getActivity().getSupportFragmentManager();
            DialogFragment dialogFragment = (DialogFragment) transaction.findFragmentByTag(LoginFragment.class.getName());
            if (dialogFragment != null) {
                removeLoginFragment();
            } else {
                LoginFragment loginDialogFragment = new LoginFragment();
                loginDialogFragment.show(transaction, LoginFragment.class.getName());
            }
        } else {
            Intent intent = new Intent(getActivity(), VideoMenuActivity.class);
            startActivity(intent);
        }
    }

    public void loadData() {
        // While the flag is false, the call from onStart loads nothing.
        if (!userVisible) return;
        loadHistory();
        loadCache();
        refreshLogin();
        loadAd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only records the flag and never calls loadData, so becoming visible shows fresh data
        // only when loadData next runs.
        userVisible = isVisibleToUser;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Subscribe
    public void refresh(LoginEvent loginEvent) {
        // Runs on the posting thread under EventBus's default thread mode, and updates only the
        // login header, not the lists.
        refreshLogin();
    }


    /**
     * Shows HVideoBean history rows in item_video_layout. It holds the list passed in directly,
     * without copying, and setItems replaces it wholesale.
     */
    class HistoryAdapter extends RecyclerView.Adapter {
        private List<HVideoBean> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((HViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public HistoryAdapter(List<HVideoBean> items) {
            this.items = items;
        }

        public HViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_layout, parent, false);
            return new HViewHolder(v);
        }

        public void bindHolder(HViewHolder holder, int position) {
            HVideoBean bean = items.get(position);
            // The first row gets 16dp on the left, the last gets 4dp left and 16dp right, and the
            // rest get 4dp left. A one-item list takes the first branch, so its only row has no
            // right padding.
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 16.0F), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4.0F), 0, DeviceUtils.dp2px(getContext(), 16.0F), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4.0F), 0, 0, 0);
            }
            holder.bindBean(bean);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<HVideoBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        class HViewHolder extends RecyclerView.ViewHolder {
            /**
             * Last bound item, which goWebPage plays; before any bind it is null, and playHistory
             * returns on null.
             */
            HVideoBean bean;
            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg;
            @BindView(R.id.tv_video_name)
            TextView videoName;
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;

            public HViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindBean(HVideoBean bean) {
                if (bean == null) {
                    return;
                }
                this.bean = bean;
                videoImg.setRepaint(false, false);
                Glide.with(appContext)
                        .asBitmap()
                        .load(this.bean.getPic())
                        .apply(requestOptions)
                        .into(videoImg);
                // The episode suffix built from getIndex is added unless the type equals the one
                // literal checked here; an empty type also gets the suffix.
                if (!TextUtils.isEmpty(bean.getType())) {
                    if ("电影".equals(bean.getType())) {
                        videoName.setText(this.bean.getTittle());
                    } else {
                        videoName.setText(bean.getTittle() + " 第" + this.bean.getIndex() + "集");
                    }
                } else {
                    videoName.setText(bean.getTittle() + " 第" + this.bean.getIndex() + "集");
                }
                // The float cast avoids integer division: a p_index of 30 with a total of 120
                // gives 0.25 * 100 = 25, shown as 25%.
                viewProgress.setText(Math.round((float) this.bean.getP_index() / this.bean.getTotal() * 100.0F) + "%");
            }

            @OnClick(R.id.ll_go_play)
            public void goWebPage() {
                MobclickAgent.onEvent(getActivity(), "my_history_item");
                playHistory(bean);
            }
        }

    }

    private void playHistory(HVideoBean bean) {
        if (bean == null || isActivityActive()) {
            return;
        }
        if (!StringUtils.isEmpty(bean.getUrl())) {
            // The history position, cast to int, becomes the resume point on both paths below.
            int index = (int) bean.getP_index();
            String url = null;
            String ep = null;
            String url2 = bean.getUrl();
            // The stored url holds an address and an optional episode after &. abc&2 gives url abc
            // and ep 2, while abc or abc& gives ep 1, since split drops trailing empty strings.
            String[] strings = url2.split("&");
            if (strings.length > 0) {
                url = strings[0];
                if (strings.length > 1 && !StringUtils.isEmpty(strings[1])) {
                    ep = strings[1];
                } else {
                    ep = "1";
                }
            }
            // A matching download in state 3 is played from disk; anything else needs the network.
            DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(url, ep);
            if (downloadVideoInfo == null || downloadVideoInfo.getDownloadState() != 3) {
                if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                    ToastUtils.show("网络未连接，请检查网络");
                } else {
                    // A non-WiFi connection only shows a warning, and playback still goes ahead.
                    if (!NetworkUtils2.isWifiConnected(getActivity())) {
                        ToastUtils.show("当前是非WIFI状态连接，播放将耗数据流量");
                    }
                    MovieApi2 movieApi = ApiFactory.create(MovieApi2.class);
                    // The parsing message appears before the request, and MovieResultObserver
                    // receives this fragment and the resume index.
                    showActivityMessage(getString(R.string.parsing));
                    movieApi.parseVideo(url, ep)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(autoDisposeScope())
                            .subscribe(new MovieResultObserver(this, index));
                }
            } else {
                // A MovieResult is built locally in the same shape as a parsed one, with the file
                // path as the HD url and the history position as the last duration.
                MovieResult result = new MovieResult();
                MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
                msgInfo.setTitle(downloadVideoInfo.getTitle());
                msgInfo.setPic(downloadVideoInfo.getPicUrl());
                msgInfo.setIndex(downloadVideoInfo.getEpisode());
                msgInfo.setId(downloadVideoInfo.getVideoId());
                msgInfo.setFrom("本地");
                msgInfo.setType(downloadVideoInfo.getType());
                msgInfo.setLastDuration((int) bean.getP_index());
                MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
                movieInfo.setUrl(downloadVideoInfo.getFilePath());
                msgInfo.setHD(movieInfo);
                result.setMsg(msgInfo);
                FullPlayActivity.start(getActivity(), result);
            }
        }
    }

    // Starts playback when the parse result is successful and carries a message.
    boolean handleParseResult(MovieResult result) {
        // Status 0 logs the success event even when the message is missing, and then returns
        // false, as a null result or any other status does.
        if (result != null && result.getStatus() == 0) {
            MobclickAgent.onEvent(getContext(), "parser_video_next_success");
            if (result.getMsg() != null) {
                startPlay(result);
                return true;
            }
        }
        return false;
    }

    private void startPlay(MovieResult result) {
        if (result == null) {
            return;
        }
        FullPlayActivity.start(getActivity(), result);
    }

    /**
     * Uses the same edge padding and list handling as HistoryAdapter, but for DownloadVideoInfo
     * rows in cache_item_video_layout.
     */
    class CacheAdapter extends RecyclerView.Adapter {
        private List<DownloadVideoInfo> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((CacheHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public CacheAdapter(List<DownloadVideoInfo> items) {
            this.items = items;
        }

        public CacheHolder inflateHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cache_item_video_layout, parent, false);
            return new CacheHolder(v);
        }

        public void bindHolder(CacheHolder holder, int position) {
            DownloadVideoInfo bean = items.get(position);
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 16.0F), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4.0F), 0, DeviceUtils.dp2px(getContext(), 16.0F), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dp2px(getContext(), 4.0F), 0, 0, 0);
            }
            holder.bindInfo(bean);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<DownloadVideoInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        class CacheHolder extends RecyclerView.ViewHolder {
            DownloadVideoInfo info;
            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg;
            @BindView(R.id.tv_video_name)
            TextView videoName;
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;
            @BindView(R.id.video_count)
            TextView mCount;

            public CacheHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Set once per holder, the listener reads info at tap time, so it acts on the row
                // last bound. A video id equal to the sentinel literal opens
                // DownloadingVideoActivity. Any other non-empty id opens DownloadedVideoActivity
                // with that id and title, and an empty id does nothing.
                itemView.setOnClickListener(v -> {
                    MobclickAgent.onEvent(getActivity(), "my_cache_item");
                    if (!TextUtils.isEmpty(info.getVideo_id())) {
                        if ("暂停".equals(info.getVideo_id())) {
                            Intent intent = new Intent(getActivity(), DownloadingVideoActivity.class);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), DownloadedVideoActivity.class);
                            intent.putExtra("video_id", info.getVideo_id());
                            intent.putExtra("title", info.getTitle());
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }

            public void bindInfo(DownloadVideoInfo info) {
                if (info == null) {
                    return;
                }
                this.info = info;
                if (!TextUtils.isEmpty(this.info.getTitle())) {
                    // A row with an empty title leaves the holder's views as they were. The
                    // sentinel row shows its count and the cache_icon_file drawable, while other
                    // rows clear the count and load the poster.
                    if ("暂停".equals(this.info.getVideo_id())) {
                        mCount.setText(String.valueOf(this.info.getCount()));
                        videoImg.setRepaint(false, false);
                        videoImg.setImageDrawable(getResources().getDrawable(R.drawable.cache_icon_file));
                    } else {
                        videoImg.setRepaint(true, true);
                        mCount.setText("");
                        Glide.with(appContext)
                                .asBitmap()
                                .load(this.info.getPic_url())
                                .apply(requestOptions)
                                .into(videoImg);
                    }
                    videoName.setText(this.info.getTitle());
                }
            }
        }

    }

    /**
     * Maps SubVBean entries onto cache_item_video_layout, reaching context, appContext and
     * requestOptions through the fragment field rather than the enclosing instance.
     */
    class MenuAdapter extends RecyclerView.Adapter {
        MyFragment fragment;
        private List<SubVBean> items;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((MenuHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public MenuHolder inflateHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cache_item_video_layout, parent, false);
            return new MenuHolder(v);
        }

        public void bindHolder(MenuHolder holder, int position) {
            SubVBean bean = items.get(position);
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dp2px(fragment.getContext(), 16.0F), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dp2px(fragment.getContext(), 4.0F), 0, DeviceUtils.dp2px(fragment.getContext(), 16.0F), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dp2px(fragment.getContext(), 4.0F), 0, 0, 0);
            }
            holder.bindBean(bean);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class MenuHolder extends RecyclerView.ViewHolder {
            SubVBean bean;
            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg;
            @BindView(R.id.tv_video_name)
            TextView videoName;
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;
            @BindView(R.id.video_count)
            TextView mCount;

            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(v -> {
                    MobclickAgent.onEvent(fragment.getActivity(), "my_menu_item");
                    Intent intent = new Intent(fragment.getActivity(), VideoDesActivity.class);
                    // The id is sent as a String, built by concatenation, while the index keeps
                    // its own type.
                    intent.putExtra("id", bean.getV_id() + "");
                    intent.putExtra("index", bean.getV_index());
                    fragment.startActivity(intent);
                });
            }

            public void bindBean(SubVBean bean) {
                if (bean == null) {
                    return;
                }
                this.bean = bean;
                videoImg.setRepaint(true, false);
                mCount.setText("");
                videoName.setText(bean.getV_title());
                Glide.with(fragment.appContext)
                        .asBitmap()
                        .load(this.bean.getV_img())
                        .apply(fragment.requestOptions)
                        .into(videoImg);
                videoName.setText(this.bean.getV_title());
            }
        }

    }
}

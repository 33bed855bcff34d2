/*
 * Shows one video column as a paged list with pull-to-refresh and load-more. initView reads the
 * column arguments and builds the refresh layout, adapter and API service. It then fills the list
 * from the column's disk cache or from the network. loadData always requests the current page, and
 * HomeObserver either replaces the list on page 1 or appends to it, inserting an ad placeholder
 * and rewriting the cache. Row buttons send like, follow, dislike, profile and playback requests
 * whose observers patch the adapter's rows in place. EventBus events keep follow flags in sync and
 * schedule a refresh that runs the next time the fragment becomes visible.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.nested.refresh.NestedRefreshLayout;
import com.app.movie.AppContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.R;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.bean.FollowBloggerResult;
import com.js.movie.bean.SoybeanADInfo;
import com.js.movie.bean.SoybeanChannelResult;
import com.js.movie.bean.SoybeanHomeResult;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.bean.event.CurrentOtherEvent;
import com.js.movie.bean.event.MineAttentionEvent;
import com.js.movie.bean.event.ShowSoyaAttentionHint;
import com.js.movie.bean.event.TimerRefreshEvent;
import com.js.movie.util.Logger;
import com.app.movie.ClickFilter;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.js.movie.AppConstants;
import com.app.movie.ApiFactory;
import com.js.movie.AdConfigService;
import com.js.movie.manager.SoybeanHintManager;
import com.js.movie.manager.SoybeanStatisticsManager;
import com.js.movie.manager.VideoNavigator;
import com.js.movie.ui.IssueMessageActivity;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.adapter.SoybeanVideoAdapter;
import com.js.movie.widget.CustomLinearLayoutManager;
import com.js.movie.widget.DefaultLoadMoreView;
import com.js.movie.widget.SpecialFragmentRefresh;
import com.js.movie.widget.pop.PopupDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles its own retry and state buttons as the click listener, and acts as the adapter's
 * load-more listener, which advances the page.
 */
public class SpecialFragment extends BaseFragment
        implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

  static Logger logger = new Logger(SpecialFragment.class);

  @BindView(R.id.swipe_special) NestedRefreshLayout mSwipeSpecial;

  @BindView(R.id.rv_special) RecyclerView mRvSpecial;

  @BindView(R.id.tv_show_hint) TextView mTvShowHint;

  /**
   * Kept as a field so onVisibleChanged can read the visible range and refreshData can check that
   * the list was built.
   */
  private CustomLinearLayoutManager layoutManager;
  /**
   * The loading, error, no-data and attention-empty views are inflated once and swapped in as the
   * adapter's empty view as request outcomes change.
   */
  private View loadingView;
  private View emptyView;
  private View noDataView;
  SoybeanVideoAdapter adapter;
  /**
   * Sent with every list request and used in the cache key "special_data" + columnId; ids 0 to 4
   * also select the analytics event in onVisibleChanged.
   */
  int columnId;
  /**
   * Compared with attentionColumn to switch the followed-authors column to its own behavior: no
   * cache, its own empty view, and a repeat-content hint.
   */
  private String columnTitle;
  private AdConfigService api;

  private Button errorRefreshButton;
  private Button refreshButton;
  private Button currentOtherButton;
  private View attentionEmptyView;

  /**
   * 页数
   */
  public int page = 1;
  /**
   * Created lazily by initCache and checked for null before every use, because the follow callback
   * can run when initView has not built it yet.
   */
  DiskBasedCache cache;

  /**
   * true:Fragment is visible.
   */
  boolean isVisibleToUser = false;
  private AnimationDrawable likeAnimation;

  /**
   * 是否已加载完成
   */
  private boolean hasLoaded;

  /**
   * These labels are shown in the dislike popup and matched back to numeric reason codes on
   * submit: duplicate gives 1, low quality gives 2, never-watch gives 5, and any other label gives
   * 4.
   */
  private String reasonDuplicate = "重复推荐";
  private String reasonLowQuality = "视频质量差";
  private String reasonNeverWatch = "不再看";
  private String reasonNotInterested = "不感兴趣";

  /**
   * 上一个视频id
   */
  private int lastVideoId;

  private String attentionColumn = "关注";
  /**
   * 是否需要刷新数据
   */
  private boolean needRefresh = false;

  /**
   * videoList集合
   */
  private List<SoybeanVideoInfo> videoList = new ArrayList<>();

  /**
   * 描述：实例化.
   *
   * @param columnTitle 栏目名字
   * @param columnId 栏目id
   */
  public static SpecialFragment newInstance(String columnTitle, int columnId) {
    // Arguments go in a Bundle so the values come back through getArguments when the system
    // recreates the fragment.
    Bundle bundle = new Bundle();
    // These keys must match the ones read in initView.
    bundle.putString("mColumnTitle", columnTitle);
    bundle.putInt("mColumnId", columnId);
    SpecialFragment fragment = new SpecialFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_special;
  }

  @Override protected void onFirstVisible() {

  }

  @Override protected boolean isEventBusEnabled() {
    return true;
  }

  @Override protected void initView() {
    // Read before initSwipeLayout, because that method passes columnTitle into the adapter it
    // creates.
    columnTitle = getArguments().getString("mColumnTitle");
    columnId = getArguments().getInt("mColumnId");

    // This order matters: initSwipeLayout creates the adapter and api, and initRecyclerView and
    // loadData both use them.
    initSwipeLayout();
    initRecyclerView();

    if (cache == null) {
      initCache();
    }
    // The followed-authors column is never written to the cache, so it always loads from the
    // network. Other columns show their cached last page, if there is one, without making a
    // request.
    if (attentionColumn.equals(columnTitle)) {
      loadData();
    } else {
      // Only entry.data is checked; the entry's expiry fields are ignored, so a cached page is
      // shown however old it is.
      Cache.Entry entry =
          cache.get("special_data" + columnId);
      if (entry != null && entry.data != null) {
        SoybeanHomeResult homeData =
            AppContext.getInstance().getGson().fromJson(new String(entry.data), SoybeanHomeResult.class);
        if (homeData != null) {
          List<SoybeanVideoInfo> homeVideos = homeData.getVideoInfos();
          adapter.setNewData(homeVideos);
          videoList.addAll(homeVideos);
        } else {
          loadData();
        }
      } else {
        loadData();
      }
    }
  }

  private void loadData() {
    // Requests the page currently in page for this column on an IO thread and delivers the result
    // on the main thread. AutoDispose ends the subscription with the fragment's lifecycle, so
    // HomeObserver does not touch views after they are gone.
    api.getSpecialList(columnId, page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new HomeObserver());
  }

  public void initCache() {
    // Stored under the app's private files directory. initialize() loads the entries that already
    // exist on disk so get() can find a page saved in an earlier session.
    File cacheDir = new File(activity.getFilesDir(), "soybean_special");
    cache = new DiskBasedCache(cacheDir);
    cache.initialize();
  }

  /**
   * 初始化recycleView
   */
  private void initRecyclerView() {
    // Each of the three state views below has a button wired to onClick, which retries the load or
    // posts CurrentOtherEvent.
    layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    mRvSpecial.setLayoutManager(layoutManager);
    emptyView = LayoutInflater.from(activity)
        .inflate(R.layout.item_base_quick_empty_view, mRvSpecial, false);
    loadingView = LayoutInflater.from(activity)
        .inflate(R.layout.item_base_quick_loading_view, mRvSpecial, false);
    noDataView = LayoutInflater.from(activity)
        .inflate(R.layout.item_base_quick_not_data_empoty_view, mRvSpecial,
            false);
    refreshButton = (Button) noDataView.findViewById(R.id.btn_refresh);
    refreshButton.setOnClickListener(this);

    attentionEmptyView = LayoutInflater.from(activity)
        .inflate(R.layout.item_base_quick_attention_empoty_view, mRvSpecial,
            false);
    currentOtherButton = (Button) attentionEmptyView.findViewById(R.id.btn_current_other);
    currentOtherButton.setOnClickListener(this);

    errorRefreshButton = (Button) emptyView.findViewById(R.id.btn_error_refresh);
    errorRefreshButton.setOnClickListener(this);

    // The adapter starts with no rows and the loading view as its empty view, so a spinner shows
    // until the cache or the first response fills it.
    mRvSpecial.setAdapter(adapter);
    adapter.setNewData((List<SoybeanVideoInfo>) null);
    adapter.setEmptyView(loadingView);
    adapter.setLoadMoreView(new DefaultLoadMoreView());
    // Load-more starts disabled here; the adapter's load-more listener was attached in
    // initSwipeLayout.
    adapter.setEnableLoadMore(false);
    // The load-more request fires when the list scrolls within two items of its end, before the
    // user reaches the bottom.
    adapter.setPreLoadNumber(2);
    ((SimpleItemAnimator) mRvSpecial.getItemAnimator()).setSupportsChangeAnimations(false);//禁用默认动画
    // Child clicks inside rows (like, follow, dislike, avatar, cover) are handled by
    // ItemChildClickListener through this touch listener, not through adapter click callbacks.
    mRvSpecial.addOnItemTouchListener(new ItemChildClickListener());
    mRvSpecial.addOnScrollListener(new SpecialScrollListener(this));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * 描述：点赞视频.
   *
   * @param item 视频的实体类
   * @param position 视频的位置
   */
  private void likeVideo(SoybeanVideoInfo item, int position) {
    // The numeric video id is sent as a string, and keywords are joined into one comma-separated
    // value such as "a,b". LikeObserver receives the position and the item for the response.
    api.praiseVideo(item.getVideoId() + "",
        item.getAuthorId(), item.getAuthorName(), StringUtils.join(item.getKeywords(), ","))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new LikeObserver(this, position, item));
  }

  /**
   * 描述：关注作者.
   *
   * @param item 视频的实体类
   * @param position 视频的位置
   * @param active 1:关注 2:取消关注
   */
  private void followAuthor(SoybeanVideoInfo item, int position, int active) {
    // Follow and unfollow use the same call; active selects the action. FollowObserver updates
    // every row by this author, not only the row at position.
    api.followBlogger(item.getAuthorId(), (item.getAuthorName()), active)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new FollowObserver(position, item.getAuthorId()));
  }

  /**
   * 描述：显示踩框弹框.
   *
   * @param position 视频的位置
   */
  private void showDislikePopup(SoybeanVideoInfo soybeanVideoInfo, int position) {
    PopupDialog.PopupDialogBuilder builder =
        new PopupDialog.PopupDialogBuilder(activity, false, true);
    // Each reason is added with the same text as its label and value, so the submit handler can
    // map labels back to codes by string comparison.
    builder.addReason(reasonDuplicate, reasonDuplicate);
    builder.addReason(reasonLowQuality, reasonLowQuality);
    builder.addReasonGroup(reasonNotInterested);
    builder.setOnSubmitListener((dialog, view, labelSet, indexSet) -> {
      // Without a network the handler returns and the dialog stays open, so the user can submit
      // again.
      if (!NetworkUtils2.isNetworkAvailable(activity)) {
        ToastUtils.show("无法访问网络，请检查网络链接");
        return;
      }

      StringBuilder reasonBuilderUser = new StringBuilder();
      StringBuilder reasonBuilder = new StringBuilder();
      // Each chosen label becomes a code. Label 4 ("other") is added once however many free labels
      // are chosen, while those labels are collected for the user-reason field. Example: choosing
      // duplicate plus two other labels A and B gives codes "1,4" and user reasons "A,B", in the
      // map's iteration order.
      Iterator<Integer> keys = indexSet.keySet().iterator();
      while (keys.hasNext()) {
        int key = keys.next();
        String label = indexSet.get(key);
        if (reasonDuplicate.equals(label)) {
          reasonBuilder.append("1,");
        } else if (reasonLowQuality.equals(label)) {
          reasonBuilder.append("2,");
        } else if (reasonNeverWatch.equals(label)) {
          reasonBuilder.append("5,");
        } else {
          if (!reasonBuilder.toString().contains("4,")) {
            reasonBuilder.append("4,");
          }
          reasonBuilderUser.append(label);
          reasonBuilderUser.append(",");
        }
      }
      // Every non-empty builder ends with a comma and is at least two characters long, so this
      // strips that trailing comma; empty builders stay empty.
      if (reasonBuilderUser.length() > 1) {
        reasonBuilderUser.delete(reasonBuilderUser.length() - 1, reasonBuilderUser.length());
      }
      if (reasonBuilder.length() > 1) {
        reasonBuilder.delete(reasonBuilder.length() - 1, reasonBuilder.length());
      }

      // The statistics use the row currently at position. The request below uses the item captured
      // when the popup opened.
      SoybeanVideoInfo item = (SoybeanVideoInfo) adapter.getData().get(position);
      SoybeanStatisticsManager.getInstance()
          .reportLoseInterestClick(item.getAuthorName(), item.getVideoId() + "",
              item.getVideoType(), reasonBuilderUser.toString(), reasonBuilder.toString(),
              item.getAuthorId() + "", item.getAuthorName());
      reportDislike(indexSet, soybeanVideoInfo, position, dialog,
          soybeanVideoInfo.getKeywords().isEmpty() ? "" : soybeanVideoInfo.getKeywords().get(0));
    });
    PopupDialog popupDialog = builder.create();
    // The dialog is not shown if the activity is already finishing, because there would be no live
    // window to attach it to.
    if (!activity.isFinishing()) {
      popupDialog.show();
    }
  }

  /**
   * 描述：上报对视频的踩.
   *
   * @param indexSet 集合
   * @param soybeanVideoInfo 视频的实体类
   * @param position 视频的位置
   * @param dialog 当前的弹框
   * @param keyLabel 第一个关键字
   */
  private void reportDislike(Map<Integer, String> indexSet, SoybeanVideoInfo soybeanVideoInfo,
      int position, PopupDialog dialog, String keyLabel) {
    StringBuilder indexBuilder = new StringBuilder();
    StringBuilder labelBuilder = new StringBuilder();
    // indexSet must not be empty: the trimming below calls substring(0, length - 1), which throws
    // on an empty builder.
    Set<Integer> indexIds = indexSet.keySet();
    for (Integer indexId : indexIds) {
      indexBuilder.append(indexId).append(",");
      String s = indexSet.get(indexId);

      // Index 3 is replaced by the video's author name instead of its popup label. Example: {0:
      // duplicate, 3: x} gives indexes "0,3" and labels "<duplicate>,<author name>".
      if (indexId == 3) {
        labelBuilder.append(soybeanVideoInfo.getAuthorName()).append(",");
      } else {
        labelBuilder.append(s).append(",");
      }
    }
    indexBuilder = new StringBuilder(
        indexBuilder.substring(0, indexBuilder.length() - 1));
    labelBuilder = new StringBuilder(
        labelBuilder.substring(0, labelBuilder.length() - 1));

    // The server receives the chosen indexes, the video's id and title, the first keyword and the
    // author. RemoveObserver then removes the row and closes the dialog on success.
    api.reportDislike(
        indexBuilder.toString(),
        soybeanVideoInfo.getVideoId() + "",
        soybeanVideoInfo.getVideoTitle(),
        keyLabel, soybeanVideoInfo.getAuthorId() + "", (soybeanVideoInfo.getAuthorName())
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new RemoveObserver(position, dialog));
  }

  /**
   * 初始化SwipeRefreshLayout
   */
  private void initSwipeLayout() {
    // RefreshListener restarts paging at page 1 whenever a refresh begins, whether the user pulls
    // or onVisibleChanged calls startRefresh.
    mSwipeSpecial.setRefreshHead(new SpecialFragmentRefresh(activity));
    RefreshListener refreshListener = new RefreshListener();
    mSwipeSpecial.setStateObserver(refreshListener);
    mSwipeSpecial.setDuration(0);

    // The adapter is created here, not in initRecyclerView, so that it exists before anything else
    // in initView uses it.
    adapter = new SoybeanVideoAdapter(columnTitle);
    adapter.setOnLoadMoreListener(this, mRvSpecial);

    // The API service is created only once, so a second run of initView reuses the same instance.
    if (api == null) {
      api = ApiFactory.create(AdConfigService.class);
    }
  }

  /**
   * 我的关注发生变化
   */
  @Subscribe
  public void refreshAttention(MineAttentionEvent event) {
    // Events can arrive before initView has run. Without this guard the loop would read a missing
    // adapter.
    if (adapter == null) {
      return;
    }
    for (int i = 0; i < adapter.getData().size(); i++) {
      // The author id is turned into a string to match the event's string id. Every row by that
      // author is updated, and the whole list is then redrawn.
      if (event.getFuid().equals(((SoybeanVideoInfo) adapter.getData().get(i)).getAuthorId() + "")) {
        ((SoybeanVideoInfo) adapter.getData().get(i)).setFollow(event.isFollow());
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Subscribe
  public void refreshData(TimerRefreshEvent event) {
    // The timer event is dropped if the fragment is detached, has no parent, or its views and
    // adapter have not been built yet.
    if (activity == null
        || getParentFragment() == null
        || isDetached()
        || adapter == null
        || mRvSpecial == null
        || mSwipeSpecial == null
        || layoutManager == null) {
      return;
    }
    // Only scrolls to the top and marks the data stale; the refresh itself runs in
    // onVisibleChanged the next time the fragment becomes visible.
    mRvSpecial.scrollToPosition(0);
    needRefresh = true;
  }

  @Override public void onLoadMoreRequested() {
    // The page is advanced before the request. HomeObserver steps it back if that page fails or
    // returns an error status.
    page++;
    loadData();
  }

  @Override public void onClick(View view) {
    int res = view.getId();
    if (res == R.id.btn_error_refresh) {
      // Both retry buttons step back one page, but never below 1, and reload that page. Example:
      // with page 3 they request page 2; with page 1 they request page 1 again.
      if (page > 1) {
        page--;
      }
      loadData();
    } else if (res == R.id.btn_refresh) {
      if (page > 1) {
        page--;
      }
      loadData();
    } else if (res == R.id.btn_current_other) {
      // The empty followed-authors view's button only broadcasts CurrentOtherEvent for other
      // subscribers to act on.
      EventBus.getDefault().post(new CurrentOtherEvent());
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The system can call this before the fragment is attached, when activity is still null.
    if (activity == null) {
      return;
    }

    // Visibility changes are recorded only while the host is MainActivity with tab index 1
    // selected; in every other case they are ignored.
    if (activity instanceof MainActivity
        && ((MainActivity) activity).getCurrentTabIndex() == 1) {
      this.isVisibleToUser = isVisibleToUser;
      onVisibleChanged(this.isVisibleToUser);
    }
  }

  public void onVisibleChanged(boolean visible) {
    if (adapter == null) {
      return;
    }
    // Only a change to visible does anything; becoming hidden has no effect here.
    if (!visible) {
      return;
    }
    isVisibleToUser = true;
    if (visible) {
      // 可见
      // 刷新数据
      if (needRefresh && mSwipeSpecial != null) {
        // The refresh starts 400 ms later instead of at once, which gives the list time to settle
        // after the scroll to the top in refreshData.
        mSwipeSpecial.postDelayed(() -> {
          mSwipeSpecial.startRefresh();
          SoybeanHintManager.notifyRefresh(activity);
        }, 400);
      }
      Map<String, String> nettakeMap = new HashMap<>();
      nettakeMap.put("soybean_version", AppConstants.soybeanVersion);
      // Column ids 0 to 4 each log their own display event with the soybean version; any other id
      // logs nothing.
      switch (columnId) {
        case 0:
          MobclickAgent.onEvent(AppContext.getInstance(), "soybean_attention_show", nettakeMap);
          break;
        case 1:
          MobclickAgent.onEvent(AppContext.getInstance(), "soybean_recommend_show", nettakeMap);
          break;
        case 2:
          MobclickAgent.onEvent(AppContext.getInstance(), "soybean_big_slice_show", nettakeMap);
          break;
        case 3:
          MobclickAgent.onEvent(AppContext.getInstance(), "soybean_funny_show", nettakeMap);
          break;
        case 4:
          MobclickAgent.onEvent(AppContext.getInstance(), "soybean_open_one_eyes_show", nettakeMap);
          break;
      }
    }
    List<SoybeanVideoInfo> thisSoyaVideoInfoList = adapter.getData();
    // Every row currently on screen is reported as an exposure. When nothing is laid out the
    // positions are -1, and any out-of-range index throws; the exception is logged and ends the
    // loop.
    int end = layoutManager.findLastVisibleItemPosition();
    for (int i = layoutManager.findFirstVisibleItemPosition(); i <= end; i++) {
      try {
        SoybeanVideoInfo exposureInfo = thisSoyaVideoInfoList.get(i);
        // 曝光上报
        SoybeanStatisticsManager.getInstance().addExposureInfo(exposureInfo);
      } catch (Exception e) {
        logger.error(e);
        break;
      }
    }
  }

  /**
   * 列表数据加载的回调
   */
  @SuppressWarnings("unchecked") private class HomeObserver implements Observer {

    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(Object s) {
      handleHomeResult((SoybeanHomeResult) s);
    }

    @Override public void onError(Throwable e) {
      // The refresh header stops in both the success and failure paths, so the pull-to-refresh
      // spinner never stays stuck.
      if (mSwipeSpecial != null) {
        mSwipeSpecial.completeLoad();
      }
      // A failed first page clears the rows and shows the error view with its retry button. A
      // failed later page marks load-more as failed and steps page back so the same page is
      // requested again.
      if (page == 1) {
        adapter.setNewData((List<SoybeanVideoInfo>) null);
        adapter.setEmptyView(emptyView);
      } else {
        adapter.loadMoreFail();
        page--;
      }
    }

    @Override public void onComplete() {

    }

    public void handleHomeResult(SoybeanHomeResult result) {
      if (mSwipeSpecial != null) {
        mSwipeSpecial.completeLoad();
      }
      // A null result or non-zero status counts as a failure. On page 1 after an earlier success,
      // the current rows stay and the hint shows for 2 seconds; before any success, the no-data
      // view is shown.
      if (result == null || result.getStatus() != 0) {
        if (page == 1) {
          if (hasLoaded) {
            mTvShowHint.setVisibility(View.VISIBLE);
            mTvShowHint.postDelayed(() -> mTvShowHint.setVisibility(View.GONE), 2000);
          } else {
            adapter.setNewData((List<SoybeanVideoInfo>) null);
            adapter.setEmptyView(noDataView);
          }
        } else {
          adapter.loadMoreFail();
          page--;
        }
        return;
      }
      if (result.getVideoInfos() == null || result.getVideoInfos().size() <= 0) {
        if (result.getVideoInfos() == null || result.getVideoInfos().size() <= 0) {
          if (page == 1) {
            // An empty first page in the followed-authors column shows that column's empty view
            // and tells the parent SoybeanListFragment to hide its hint.
            if (attentionColumn.equals(columnTitle)) {
              adapter.setNewData((List<SoybeanVideoInfo>) null);
              adapter.setEmptyView(attentionEmptyView);
              ((SoybeanListFragment) getParentFragment()).refreshAttention(
                  new ShowSoyaAttentionHint(false));
            } else {
              if (hasLoaded) {
                mTvShowHint.setVisibility(View.VISIBLE);
                mTvShowHint.postDelayed(() -> mTvShowHint.setVisibility(View.GONE), 2000);
              } else {
                adapter.setNewData((List<SoybeanVideoInfo>) null);
                adapter.setEmptyView(noDataView);
              }
            }
          } else {
            // An empty later page ends load-more, because the column has no further pages.
            adapter.loadMoreEnd(false);
          }
        }
        return;
      }
      List<SoybeanVideoInfo> recommendList = result.getVideoInfos();
      for (int i = 0; i < recommendList.size(); i++) {
        // Every server video is marked as content (1). This tells them apart from the placeholder
        // marked 2 that is inserted below.
        recommendList.get(i).setIsContent(1);
      }

      // 占位的实体
      int pos = 2;
      List<SoybeanADInfo> adList =
          AppContext.getInstance().getSoybeanAds();
      if (adList != null && adList.size() > 0) {
        for (SoybeanADInfo info : adList) {
          if ("recommend_list".equals(info.getName())) {
            pos = info.getLocation();
            break;
          }
        }
      }
      // 和定义的广告位置进行比对
      if (recommendList.size() >= pos) {
        SoybeanVideoInfo soybeanVideoInfo = new SoybeanVideoInfo();
        soybeanVideoInfo.setIsContent(2);
        boolean enable = (AppContext.getPrefBoolean("is_no_ad", false)
            || AppContext.getPrefBoolean("SP_KEY_IS_EXAMINE", AppConstants.DEFAULT_IS_EXAMINE));
        if (!enable) {
          recommendList.add(pos - 1, soybeanVideoInfo);
        }
      }

      // videoList is reset on page 1 so a refresh replaces the earlier pages instead of piling
      // onto them.
      if (page == 1) {
        videoList.clear();
      }
      videoList.addAll(recommendList);
      if (page == 1) {
        // Taken after the placeholder insertion, so it is the id of whatever row is now first.
        int currentVideoId = recommendList.get(0).getVideoId();
        adapter.setNewData(recommendList);
        if (attentionColumn.equals(columnTitle)) {
          ((SoybeanListFragment) getParentFragment()).refreshAttention(
              new ShowSoyaAttentionHint(false));
          // In the followed-authors column, a refresh whose first video matches the last load's
          // first video shows the hint, meaning nothing new arrived.
          if (hasLoaded && adapter.getData() != null && adapter.getData().size() > 0
              && lastVideoId == currentVideoId) {
            mTvShowHint.setVisibility(View.VISIBLE);
            mTvShowHint.postDelayed(() -> mTvShowHint.setVisibility(View.GONE), 2000);
          }
        }
      } else {
        // Later pages are appended, and loadMoreComplete lets the adapter ask for the next page.
        adapter.addData((Collection<SoybeanVideoInfo>) recommendList);
        adapter.loadMoreComplete();
      }

      // The entry wraps the result's JSON bytes in a NetworkResponse so Volley's DiskBasedCache
      // can store it. initView and handleFollowResult read it back with Gson.
      Cache.Entry entry =
          HttpHeaderParser.parseCacheHeaders(
              new NetworkResponse(
                  AppContext.getInstance().getGson()
                      .toJson(result)
                      .getBytes()
              )
          );

      // Every successful result, on later pages too, replaces the column's cached entry. So the
      // cache holds only the most recently received page, and initView restores only that page.
      if (cache == null) {
        initCache();
      }
      // The followed-authors column is never cached, which matches initView always loading it from
      // the network.
      if (!attentionColumn.equals(columnTitle)) {
        cache.put("special_data" + columnId, entry);
      }
      if (!hasLoaded) {
        hasLoaded = true;
      }

      // Recorded after setNewData so the next page-1 load can compare its first video id against
      // it.
      if (attentionColumn.equals(columnTitle)) {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
          lastVideoId = ((SoybeanVideoInfo) adapter.getData().get(0)).getVideoId();
        }
      }
    }
  }

  /**
   * Handles the follow and unfollow response for one author. It updates the visible rows,
   * broadcasts the change, and patches the cached page so a restored list shows the same follow
   * state.
   */
  private class FollowObserver implements Observer {
    int position;
    int authorId;

    public FollowObserver(int position, int authorId) {
      this.position = position;
      this.authorId = authorId;
    }

    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(Object s) {
      handleFollowResult((FollowBloggerResult) s);
    }

    /**
     * Errors are dropped: the row keeps its old follow state and no message is shown.
     */
    @Override public void onError(Throwable e) {
    }

    @Override public void onComplete() {

    }

    private void handleFollowResult(FollowBloggerResult result) {
      // Only code 0 with a data body is applied. is_followed 1 marks the author followed, 0 marks
      // them unfollowed, and any other value changes no rows before the final redraw.
      if (result == null || result.getCode() != 0) {
        return;
      }
      if (result.getData() == null) {
        return;
      }
      if (result.getData().getIs_followed() == 1) {
        ToastUtils.show("关注成功");
        for (int i = 0; i < adapter.getData().size(); i++) {
          if (((SoybeanVideoInfo) adapter.getData().get(i)).getAuthorId() == authorId) {
            ((SoybeanVideoInfo) adapter.getData().get(i)).setFollow(true);
          }
        }
        // This fragment is also subscribed to MineAttentionEvent, so refreshAttention receives
        // this event too and sets the same flag again; other subscribers learn of the change the
        // same way.
        EventBus.getDefault().post(new MineAttentionEvent(authorId + "", true, "SpecialFragment"));
        if (cache == null) {
          initCache();
        }
        // Rewrites the cached JSON with the new follow flag so the next cold start from the cache
        // does not show the old state.
        Cache.Entry entry = cache.get("special_data" + columnId);
        if (entry != null && entry.data != null) {
          SoybeanHomeResult homeData =
              AppContext.getInstance().getGson().fromJson(new String(entry.data), SoybeanHomeResult.class);
          if (homeData != null) {
            List<SoybeanVideoInfo> homeVideos = homeData.getVideoInfos();
            for (int i = 0; i < homeVideos.size(); i++) {
              if (homeVideos.get(i).getAuthorId() == authorId) {
                homeVideos.get(i).setFollow(true);
              }
            }
            homeData.setVideoInfos(homeVideos);
            if (!attentionColumn.equals(columnTitle)) {
              Cache.Entry newEntry = HttpHeaderParser.parseCacheHeaders(
                  new NetworkResponse(
                      AppContext.getInstance().getGson()
                          .toJson(homeData)
                          .getBytes()
                  )
              );
              cache.put("special_data" + columnId, newEntry);
            }
          }
        }
      } else if (result.getData().getIs_followed() == 0) {
        ToastUtils.show("取消关注");
        for (int i = 0; i < adapter.getData().size(); i++) {
          if (((SoybeanVideoInfo) adapter.getData().get(i)).getAuthorId() == authorId) {
            ((SoybeanVideoInfo) adapter.getData().get(i)).setFollow(false);
          }
        }
        // Same as the follow branch, with the flag cleared: the event reports false, and the
        // cached page is rewritten with unfollowed rows.
        EventBus.getDefault().post(new MineAttentionEvent(authorId + "", false, "SpecialFragment"));
        if (cache == null) {
          initCache();
        }
        Cache.Entry entry = cache.get("special_data" + columnId);
        if (entry != null && entry.data != null) {
          SoybeanHomeResult homeData =
              AppContext.getInstance().getGson().fromJson(new String(entry.data), SoybeanHomeResult.class);
          if (homeData != null) {
            List<SoybeanVideoInfo> homeVideos = homeData.getVideoInfos();
            for (int i = 0; i < homeVideos.size(); i++) {
              if (homeVideos.get(i).getAuthorId() == authorId) {
                homeVideos.get(i).setFollow(false);
              }
            }
            homeData.setVideoInfos(homeVideos);
            if (!attentionColumn.equals(columnTitle)) {
              Cache.Entry newEntry = HttpHeaderParser.parseCacheHeaders(
                  new NetworkResponse(
                      AppContext.getInstance().getGson()
                          .toJson(homeData)
                          .getBytes()
                  )
              );
              cache.put("special_data" + columnId, newEntry);
            }
          }
        }
      }
      // A full redraw is needed because several rows may share the author.
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 移除踩的回调
   */
  private class RemoveObserver implements Observer {
    /**
     * The position is captured when the dislike popup opened; on success the row at this index is
     * removed.
     */
    int position;
    PopupDialog dialog;

    public RemoveObserver(int position, PopupDialog dialog) {
      this.position = position;
      this.dialog = dialog;
    }

    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(Object s) {
      handleRemoveResult((SoybeanChannelResult) s);
    }

    /**
     * A network error only shows a toast; the dialog stays open.
     */
    @Override public void onError(Throwable e) {
      ToastUtils.show("移除失败");
    }

    @Override public void onComplete() {

    }

    public void handleRemoveResult(SoybeanChannelResult result) {
      if (result == null) {
        return;
      }
      if (result != null && result.getCode() == 0) {
        // Dismissing a dialog after its activity is finishing would touch a dead window, so the
        // dialog is closed only while the activity is alive.
        if (!activity.isFinishing()) {
          dialog.dismiss();
        }
        // Removes the row from the adapter's data and animates the removal. videoList and the
        // cached page are left unchanged.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        // When the last row is removed, the list is cleared and the no-data view with its refresh
        // button is shown.
        if (adapter != null && adapter.getData().size() == 0) {
          adapter.setNewData((List<SoybeanVideoInfo>) null);
          adapter.setEmptyView(noDataView);
        }
      } else {
        ToastUtils.show("移除失败");
      }
    }
  }

  private class RefreshListener implements NestedRefreshLayout.RefreshStateObserver {

    @Override public void onRefreshStart() {
      // Resetting to page 1 makes HomeObserver replace the rows instead of appending. Clearing
      // needRefresh stops a pending timed refresh from running again.
      page = 1;
      needRefresh = false;
      loadData();
    }
  }

  class ItemChildClickListener extends SimpleClickListener {

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * A network check runs first for every child click, so no action, not even opening a profile,
     * starts while offline.
     */
    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      List<SoybeanVideoInfo> videoInfoList = adapter.getData();
      if (!NetworkUtils2.isNetworkAvailable(activity)) {
        ToastUtils.show("无法访问网络，请检查网络链接");
        return;
      }
      switch (view.getId()) {
        case R.id.iv_no_interest:
          // Each action runs only when ClickFilter.isFastClick() returns false, which keeps
          // repeated taps from opening several popups or sending duplicate requests.
          if (!ClickFilter.isFastClick()) {
            showDislikePopup(videoInfoList.get(position), position);
          }
          break;
        case R.id.issue_avatar:
          if (!ClickFilter.isFastClick()) {
            //个人空间
            Intent intent = new Intent();
            // The profile screen receives the author id and a source marker telling it this
            // fragment opened it.
            intent.putExtra("mUpId", videoInfoList.get(position).getAuthorId());
            intent.putExtra("activity", "SpecialFragment");
            intent.setClass(activity, IssueMessageActivity.class);
            startActivity(intent);
          }
          break;
        case R.id.iv_attention: {
          if (!ClickFilter.isFastClick()) {
            // The current flag picks the action: active 2 unfollows a followed author, and active
            // 1 follows. The attention statistic is reported only for a follow.
            if (videoInfoList.get(position).isFollow()) {
              followAuthor(videoInfoList.get(position), position, 2);
            } else {
              SoybeanStatisticsManager.getInstance()
                  .reportAttentionClick(videoInfoList.get(position).getAuthorId() + "");
              followAuthor(videoInfoList.get(position), position, 1);
            }
          }
        }
        break;
        case R.id.iv_video_cover: {
          if (!ClickFilter.isFastClick()) {
            // Each cover tap adds one to a stored play counter before opening the video player.
            AppContext.putPrefInt("sp_key_no_wife_play_soybean_video",
                AppContext.getPrefInt("sp_key_no_wife_play_soybean_video", 0) + 1);
            VideoNavigator.openVideo(activity,
                videoInfoList.get(position).getVideoId() + "", false
            );
          }
        }
        break;
        case R.id.ll_tease:
          if (!ClickFilter.isFastClick()) {
            // An already-liked video is ignored, so the same video is never liked twice.
            if (videoInfoList.get(position).isLike()) {
              return;
            }
            SoybeanStatisticsManager.getInstance()
                .reportPraiseClick(videoInfoList.get(position).getVideoId() + "");
            // The like animation plays only if the row's view holder is on screen, but the like
            // request below is sent either way.
            BaseViewHolder holder = (BaseViewHolder) mRvSpecial.findViewHolderForAdapterPosition(position);
            if (holder != null) {
              ImageView imageView = (ImageView) holder.getView(R.id.iv_tease);
              TextView teasePlusTextView = (TextView) holder.getView(R.id.tv_like_plus);
              if (imageView != null) {
                imageView.setImageResource(R.drawable.animation_soya_like_video);
                likeAnimation = (AnimationDrawable) imageView.getDrawable();
                likeAnimation.start();
              }
              Animation anim = AnimationUtils.loadAnimation(activity,
                  R.anim.animation_soya_like_num);
              if (anim != null) {
                if (teasePlusTextView != null) {
                  teasePlusTextView.startAnimation(anim);
                }
                // LikeAnimationListener receives the plus-one text view so it can act when the
                // number animation ends.
                anim.setAnimationListener(
                    new LikeAnimationListener(this, teasePlusTextView));
              }
            }
            likeVideo(videoInfoList.get(position), position);
          }
          break;
      }
    }

    @Override public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
  }
}

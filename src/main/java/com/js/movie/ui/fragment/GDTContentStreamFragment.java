/*
 * Shows a vertical, swipe-refreshable feed of items from the ContentAD SDK for one channel, whose
 * ID arrives as a string argument. onResume, setUserVisibleHint, the retry layout and a pull to
 * refresh all start a load through loadData, which resets to page 1 and calls loadAd; the SDK
 * answers through the ContentADListener callbacks. The loading flag blocks overlapping requests
 * until a callback clears it, and once page 1 arrives the fragment chains one request for page 2.
 * adList is shared with the adapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.js.movie.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.js.movie.util.YJDividerItemDecoration;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.R;
import com.js.movie.util.ToastUtils;
import com.js.movie.WrapperAdapter;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.bean.ControlInfo;
import com.js.movie.ui.adapter.GDTContentStreamAdapter;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDTContentStreamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ContentAD.ContentADListener {

    private static Logger logger = new Logger(GDTContentStreamFragment.class);

    @BindView(R.id.fg_home_rec_recycle_view)
    RecyclerView mRecyclerView;
    //是否已经加载
    private boolean loaded = false;
    /**
     * 是否首次加载
     */
    private boolean firstLoad = true;

    private GDTContentStreamAdapter adapter;

    @BindView(R.id.fg_rec_home_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;

    /**
     * Built once on the first loadAd and reused for every later request.
     */
    private ContentAD contentAD;

    private List<ContentAdData> adList = new ArrayList<>();
    /**
     * Page to request next; loadData resets it to 1, a delivered page 1 advances it to 2, and an
     * error steps it back by one unless it is already 1.
     */
    int pageNumber = 1;

    /**
     * Set just before a request goes out and cleared by each of the three result callbacks.
     */
    private boolean loading=false;
    /**
     * Turned on when the SDK reports no content and off after the next delivery; while it is on,
     * only page-1 requests are allowed.
     */
    boolean coolingDown=false;
    private String channelId;

    public static GDTContentStreamFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        args.putString("channelID",channelId);
        GDTContentStreamFragment fragment = new GDTContentStreamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getArguments().getString("channelID");
    }

    /**
     * The adapter is handed adList itself, so the callbacks below change its data by editing that
     * list; a LoadMoreScrollListener holding this fragment is attached.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        YJDividerItemDecoration decoration = new YJDividerItemDecoration(getContext(), 1);
        decoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_translate_vectical_8dp));
        mRecyclerView.addItemDecoration(decoration);
        adapter = new GDTContentStreamAdapter(getActivity(), adList);
        WrapperAdapter wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前Fragment显示的情况下  判断是否加载  未加载则加载
        if (getUserVisibleHint() && !isLoaded()) {
            loadData(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.ll_loading)
    void OnClick(View v) {
        if (activity.isFinishing()) return;
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            ToastUtils.show(getContext(), "请检查网络链接");
            return;
        }
        loadData(false);
    }

    public void loadData(boolean isManualOperation) {
        // Both flags are set before any check, so onResume and setUserVisibleHint will not retry
        // on their own even if this call returns early.
        firstLoad = false;
        loaded = true;
        if (activity.isFinishing()) return;
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            // pageNumber is not reset while a request is in flight, because the callbacks compare
            // it with 1.
            if (loading) return;
            pageNumber = 1;
            loadAd(pageNumber,isManualOperation);
        } else {
            // Offline, the spinner stops and the error text goes into the loading layout without
            // changing its visibility.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null && mErrorText != null) {
                mErrorText.setText(activity.getString(R.string.network_error_pop));
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(int pageNumber, boolean isManualOperation) {
        if (loading)return;
        // The cooldown blocks only paging; a refresh or retry at page 1 still goes through.
        if (coolingDown&&pageNumber!=1){
            ToastUtils.show("歇会再刷新吧~");
            return;
        }
        if (contentAD == null) {
            //创建一个ContentAD对象
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            String gdtId = "YOUR_GDT_POSITION_ID";
            // The position ID from the control info's hot channel replaces the literal default
            // only when it is present and non-empty.
            if (controlInfo!=null&&controlInfo.getHotChannel()!=null
                    &&!TextUtils.isEmpty(controlInfo.getHotChannel().getGdtID())){
                //获取广点通 ID
                gdtId = controlInfo.getHotChannel().getGdtID();
            }
            contentAD = new ContentAD(getActivity(), "YOUR_GDT_APP_ID", gdtId, this);
        }
        // A channel ID that does not parse is logged and 99 is sent instead: "12" gives 12, while
        // "abc" or null gives 99.
        int channelIds = 99;
        try {
            channelIds = Integer.valueOf(channelId);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        loading=true;
        Log.e("text_ad", "loadAD: pageNumber="+pageNumber+"  channel="+channelIds+"  isManualOperation+"+isManualOperation);
        //调用loadAD的方法来拉取广告
        contentAD.loadAD(pageNumber,channelIds,isManualOperation);
    }

    /**
     * 拉取广告成功。更新adapter
     */
    @Override
    public void onContentADLoaded(List<ContentAdData> list) {
        Log.e("text_ad", "onContentADLoaded: 请求到广告"+list.size()+"条");
        // Reordering before trimming puts an ad into the kept four: with six items and the first
        // ad at index 5, items 0 and 5 swap, so the kept list starts with that ad.
        moveAdToFront(list);
        //最多展示前面四个
        if (list.size() > 4) {
            list = list.subList(0, 4);
        }
        setCoolingDown(false);
        loading=false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (list == null || list.size() < 1) {
            return;
        }
        // Page 1 replaces the feed, so a refresh does not duplicate items.
        if (pageNumber == 1) {
            if (adList != null && adList.size() > 0) {
                adList.clear();
                adapter.notifyDataSetChanged();
            }
        }
        if (list.size()>0){
            adList.addAll(list);
            mLoadingLayout.setVisibility(View.GONE);
            preloadVideos();
            adapter.notifyDataSetChanged();
        }
        // The second page is chained at once as a manual request; its callback sees pageNumber 2,
        // appends and does not chain again.
        if (pageNumber == 1) {
            pageNumber ++;
            loadAd(pageNumber,true);
        }
    }

    /**
     * 把第一个广告移到列表最前面
     * @param list
     */
    private void moveAdToFront(List<ContentAdData> list) {
        if (list == null && list.size() < 1) {
            return;
        }
        // Only the first AD item moves: [content, content, AD, AD] becomes [AD, content, content,
        // AD].
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getType();
            if (list.get(i).getType() == ContentAdType.AD) {
                Collections.swap(list, 0, i);
                return;
            }
        }
    }

    @Override
    public void onNoContentAD(int errorCode) {
        loading=false;
        setCoolingDown(true);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onContentADError(ContentAdData adData, int errorCode) {
        // The counter steps back but never below 1, and unlike onNoContentAD no cooldown starts.
        if (pageNumber > 1) {
            pageNumber--;
        }
        loading=false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onADVideoLoaded(ContentAdData poster) {

    }

    @Override
    public void onContentADStatusChanged(ContentAdData data) {

    }

    // 预加载视频广告
    private void preloadVideos() {
        if (adList == null || adList.isEmpty()) {
            return;
        }
        // The whole adList is walked, including earlier pages; the cast assumes every AD-typed
        // item is a NativeMediaADData.
        for (int i = 0; i < adList.size(); i++) {
            ContentAdData data = adList.get(i);
            if (data.getType() == ContentAdType.AD) {
                NativeMediaADData nativeMediaADData = (NativeMediaADData) data;
                if (nativeMediaADData.isVideoAD()) {
                    nativeMediaADData.preLoadVideo();
                }
            }
        }
    }

    /**
     * 用户当前可见/不可见 Fragment时会回调此方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load happens here only if the fragment is already resumed; otherwise onResume
        // starts it.
        if (isVisibleToUser&&!loaded&&isResumed()&&firstLoad){
            loaded = true;
            loadData(false);
        }
    }

    @Override
    protected void initView() {
        // The loading layout shows the pre-load text and its animation until onContentADLoaded
        // hides it on the first non-empty result.
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();// 开始播放动画
        }
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_rec_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRefresh() {
        // A pull to refresh is passed on as a manual operation.
        loadData(true);
    }

    /**
     * Keeps the adapter's flag in step with the fragment's. The adapter is null until initView
     * has run.
     */
    public void setCoolingDown(boolean coolingDown) {
        if (adapter!=null){
            adapter.setCoolingDown(coolingDown);
        }
        this.coolingDown = coolingDown;
    }
}

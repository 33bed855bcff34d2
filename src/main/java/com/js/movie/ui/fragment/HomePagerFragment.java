/*
 * Shows one page of home cards in a pull-to-refresh list. Arguments from a newInstance factory are
 * read in onCreate. initView builds the list and adapter and fills it from a cached JSON card set
 * when one applies. refreshData then fetches fresh cards, either by category id with a timestamp
 * or by the sj_type key, and hands them to a CardDataObserver on the main thread. The automatic
 * first load starts once, from onResume or when the page becomes visible, and is guarded by
 * mLoaded and mAutoLoad.
 */
package com.js.movie.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.CardBean;
import com.js.movie.bean.event.HomeInitEvent;
import com.js.movie.db.bean.BoxInfo;
import com.app.movie.MovieRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.manager.DataManager;
import com.js.movie.ui.adapter.HomePagerAdapter;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.YJDividerItemDecoration;
import com.js.movie.widget.YrAdList;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter;

public class HomePagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static Logger sLogger = new Logger(HomePagerFragment.class);
    @BindView(R.id.fg_home_rec_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fg_rec_home_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;

    int mCid;
    String mBTitle;
    /**
     * Timestamp passed to getCard on each request; it is 0 until a cached card set supplies it in
     * loadCachedCards.
     */
    long mLastTs;

    CardBean mCardBean;

    HomePagerAdapter mAdapter;
    int mPosition;
    String mSjType;
    private String mTitle;
    private String mType;
    private Context mContext;
    /**
     * mLoaded marks that a load has started. mAutoLoad permits the visibility-triggered first
     * load, and refreshData clears it, so becoming visible again after any load never reloads.
     */
    private boolean mLoaded = false;
    private boolean mAutoLoad = true;

    private RecyclerView.OnScrollListener mScrollListener;
    private boolean mIsVip;
    static boolean sEnabled = false;

    /**
     * Builds a page keyed by category id. sj_type is left unset, so requestCards takes the getCard
     * path, and isVip reads back as false.
     */
    public static HomePagerFragment newInstance(int position, String bTitle, String url, String type, int cid, String title) {
        HomePagerFragment contentFragment = new HomePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("b_title", bTitle);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putInt("cid", cid);
        bundle.putInt("position", position);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * Builds a page keyed by sj_type. cid is left unset and reads back as 0 in onCreate, which
     * lets loadCachedCards use the cache.
     */
    public static HomePagerFragment newInstance(int position, String bTitle, String url, String type, String sjtype, String title) {
        HomePagerFragment contentFragment = new HomePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("b_title", bTitle);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putString("sj_type", sjtype);
        bundle.putInt("position", position);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * Same as the sj_type factory, plus isVip, which adds top padding to the list in initView.
     */
    public static HomePagerFragment newInstance(int position, String bTitle, String url, String type, String sjtype, String title, boolean isvip) {
        HomePagerFragment contentFragment = new HomePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("b_title", bTitle);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putString("sj_type", sjtype);
        bundle.putInt("position", position);
        bundle.putBoolean("isVip", isvip);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

   @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so pages have to come from a newInstance factory. Keys a
        // factory did not set read back as 0, null or false.
        mCid = getArguments().getInt("cid");
        mBTitle = getArguments().getString("b_title");
        mTitle = getArguments().getString("title");
        mType = getArguments().getString("type");
        mSjType = getArguments().getString("sj_type");
        mPosition = getArguments().getInt("position");
        mIsVip = getArguments().getBoolean("isVip");
    }

    @Override
    protected void initView() {
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The loading image only animates when its background is an AnimationDrawable; any other
        // drawable stays static.
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.start();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        YJDividerItemDecoration divider = new YJDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDivider(getResources().getDrawable(R.drawable.ic_divider_translate_vectical_8dp));
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new HomePagerAdapter(getActivity(), mTitle, mBTitle, mType, mCid, mSjType);
        AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(mAdapter) {
            // recyclerview-animators 1.1.0 passes on neither the row types nor the change notices
            // of the adapter it wraps.
            @Override
            public int getItemViewType(int position) {
                return mAdapter.getItemViewType(position);
            }

            @Override
            public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
                super.registerAdapterDataObserver(observer);
                mAdapter.registerAdapterDataObserver(observer);
            }

            @Override
            public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
                super.unregisterAdapterDataObserver(observer);
                mAdapter.unregisterAdapterDataObserver(observer);
            }
        };
        mRecyclerView.setAdapter(alphaAdapter);
        // The cache is read before any network request, so a cached page can show at once and set
        // mLastTs for the first request.
        loadCachedCards();

        // The RecyclerView tag marks that a scroll listener is attached. This covers a listener
        // set before the view existed, and the tag check stops it being added twice.
        if (mScrollListener != null && mRecyclerView.getTag() == null) {
            mRecyclerView.addOnScrollListener(mScrollListener);
            mRecyclerView.setTag(mScrollListener);
        }
        // VIP pages get 20dp of top padding, converted to pixels for the device.
        if(mIsVip) {
            mRecyclerView.setPadding(0, DeviceUtils.dp2px(mContext, 20.0F), 0, 0);
        }
    }

    /**
     * Toggles the adapter's head image; does nothing before initView has created the adapter.
     */
    public void setLoadingState(boolean state) {
        if (mAdapter != null) {
            mAdapter.setHeadImgEnabled(state);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setLoadingState(false);
    }

    public void setScrollListener(RecyclerView.OnScrollListener l) {
        this.mScrollListener = l;
        // If the view exists, the listener is attached now; otherwise initView attaches the stored
        // one. Since the tag is never cleared here, only the first listener is ever added.
        if (mRecyclerView != null && mRecyclerView.getTag() == null) {
            mRecyclerView.addOnScrollListener(l);
            mRecyclerView.setTag(l);
        }
    }

    private void loadCachedCards() {
        // Only pages with no category id and a valid sj_type use the cache.
        if (mCid != 0) {
            return;
        }
        if (AppContext.getInstance().getVideoControlStore() == null || !StringUtils.isValid(mSjType)) {
            return;
        }

        final String cache = AppContext.getInstance().getVideoControlStore().getString("recommend_card_info");
        if (cache == null) {
            return;
        }
        final CardBean cardBean = AppContext.getInstance().getGson().fromJson(cache, CardBean.class);
        if (cardBean == null) {
            return;
        }
        mLastTs = cardBean.getLast_ts();
        List<BoxInfo> boxes = cardBean.getBoxes();

        // An empty or missing box list leaves the loading layout showing until the network request
        // completes.
        if (boxes != null && boxes.size() > 0) {
            // A non-empty title adds a trailing box of type "more" after the cached cards.
            if (!TextUtils.isEmpty(mBTitle)) {
                BoxInfo info = new BoxInfo();
                info.setType("more");
                boxes.add(info);
            }
            if (mLoadingLayout != null) {
                mLoadingLayout.setVisibility(View.GONE);
            }
            if (mAdapter != null) {
                mAdapter.setToolsCompact(true);
                mAdapter.setNewData(boxes);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_rec_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a page that is already visible when it resumes; setUserVisibleHint handles
        // visibility that arrives after resume. Only this path posts HomeInitEvent.
        if (getUserVisibleHint() && !isLoaded()) {
            refreshData();
            EventBus.getDefault().post(new HomeInitEvent());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads at most once, only while resumed, and only if refreshData has not yet cleared
            // mAutoLoad.
            if (!mLoaded && isResumed() && mAutoLoad) {
                mLoaded = true;
                refreshData();
            }
            // The analytics event fires only for an sj_type containing "vip". For example, sj_type
            // "vip_x" sends "rec_vip_x".
            if (isResumed() && !TextUtils.isEmpty(mSjType))
                if (mSjType.contains("vip")) {
                    MobclickAgent.onEvent(getContext(), "rec_" + mSjType);
                }
        }
    }

    @OnClick(R.id.ll_loading)
    void OnClick(View v) {
        // Tapping the loading layout retries the load, but only when the network is available.
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            ToastUtils.show(getContext(), "请检查网络链接");
            return;
        }
        refreshData();
    }

    public void refreshData() {
        // The flags are set before the network check, so even an offline attempt counts as loaded
        // and stops later automatic loads. A retry then comes only from pull-to-refresh or tapping
        // the loading layout.
        mAutoLoad = false;
        mLoaded = true;
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            requestCards(mLastTs);
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                // Replaces the loading text with a network error message.
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtils.show(getContext(), "无法访问网络，请检查网络链接");
        }
    }

    public void setAutoLoad(boolean load) {
        this.mAutoLoad = load;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    private void requestCards(long last_ts) {
        Observable<CardBean> cards;
        // Pages without sj_type load by category id and timestamp, and only position 0 also
        // requests ads. Pages with sj_type load by key and ignore last_ts.
        if (TextUtils.isEmpty(mSjType)) {
            if (mPosition == 0) {
                loadAds();
            }
            cards = DataManager.getInstance().getShared().getCard(getContext(), mCid, last_ts);
        } else {
            cards = DataManager.getInstance().getShared().getCardByKey(getContext(), mSjType);
        }
        // request on the io scheduler, deliver on the main scheduler
        cards.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CardDataObserver(this));
    }

    private void loadAds() {
        // Ads are requested only when getSoybeanInfo returns a value and its home page count is
        // positive.
        if (AppContext.getInstance().getSoybeanInfo() == null) {
            return;
        }
        if(AppContext.getInstance().getSoybeanInfo().getHomePage() <= 0) {
            return;
        }

        MovieRepository.getInstance().loadContentDetail(new SoybeanInfoSubscriber(this, getActivity()));
    }

    final void insertAds(List<BoxInfo> boxes, YrAdList adInfos) {
        // Ads are sorted by target position so each one's index can be measured from the previous
        // ad.
        Collections.sort(adInfos, ((pre, next) -> Integer.compare(pre.getPosition(), next.getPosition())));
        int position = 0, origin = 0;
        for (int i = 0; i < adInfos.size(); i++) {
            final AdInfo adInfo = adInfos.getAdInfo(mPosition, i);
            int ads = adInfo.getPosition();
            // Each ad after the first adds 1 to step past the ad already inserted. Example with ad
            // positions 2 and 5: the first ad has index 2−0+0+0=2; the second has index 5−2+2+1=6,
            // its target position shifted by the earlier insert.
            int index = ads - origin + position + (i == 0 ? 0 : 1);
            // ads that would land past the end of the list are skipped
            if (index <= boxes.size()) {
                BoxInfo adv = new BoxInfo();
                adv.setType("ads");
                adv.setAdInfo(adInfo);
                boxes.add(index, adv);
                // Records the last placed ad so the next index is measured from it.
                origin = ads;
                position = index;
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }
}

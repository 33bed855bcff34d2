/*
 * Shows a two-column grid of live channels mixed with section titles and banner ads, with
 * pull-to-refresh and a tap-to-retry loading overlay. initView sets up the list, reads the live ad
 * settings from AppContext and starts loadLiveList, which fetches the list off the main thread and
 * hands the result to LiveResultObserver on the main thread. LiveAdapter keeps one flat list of
 * LiveBean and picks a row kind from each bean's type. Tapping a channel tile asks the store for
 * that channel's video by id and passes the answer to LiveVideoObserver. A network check runs
 * before each request, so offline taps and refreshes end in a toast or the retry message.
 */
package com.js.movie.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.AppContext;
import com.app.movie.ClickFilter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.live.LiveBean;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.FlowMediaADView;
import com.js.movie.widget.XRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    Activity activity2;

    @BindView(R.id.subject_detail_layout)
    XRecycleView xRecycleView;
    @BindView(R.id.tv_web_title)
    TextView mTitle;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.iv_share)
    ImageView mShare;
    @BindView(R.id.tv_loading_name)
    TextView mLoadText;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.iv_loading)
    ImageView mLaodImg;
    /**
     * Ad settings for the live page, shared by every banner row. Stays null when AppContext holds
     * no ad config.
     */
    AdInfo adInfo;
    LiveAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity2 = getActivity();
    }

    @Override
    protected void initView() {
        // Only the presence of the open_type key matters; its value is never read. Without the
        // key, the back arrow keeps its layout visibility.
        if (getArguments() != null && getArguments().containsKey("open_type")) {
            mBack.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        xRecycleView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager must be set before the adapter, because onAttachedToRecyclerView
        // casts it to GridLayoutManager to install the span lookup.
        xRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        adapter = new LiveAdapter();
        xRecycleView.setAdapter(adapter);
        showLoading("数据加载中");
        // Ad settings are read synchronously, before the asynchronous list request, so adInfo is
        // already set when banner rows are bound.
        loadAdConfig();
        loadLiveList();
    }

    private void loadAdConfig() {
        AdConfigInfo adInfos = AppContext.getInstance().getAdConfigInfo();
        if (adInfos != null) {
            adInfo = adInfos.getLive();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_live_layout;
    }

    @OnClick(R.id.ll_loading)
    void reLoad(View view) {
        // Taps on the overlay do nothing once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (NetworkUtils2.isNetworkAvailable(getActivity()))
            loadLiveList();
        else
            ToastUtils.show(getActivity(), "网络连接不可用");
    }

    private void loadLiveList() {
        // When offline, no request is sent. The overlay shows the retry text, and tapping it runs
        // reLoad, which calls back here.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            showLoading("网络未连接，点击重试");
            return;
        }
        // The store call runs on the io scheduler and its result is observed on the main thread,
        // so the observer can touch views.
        ProviderHolder.getInstance().getStore().getLive(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveResultObserver(this));
    }

    final void showLoading(String msg) {
        // The views are null before binding and after LiveFragment_ViewBinding.unbind, so both
        // overlay methods do nothing at those times.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            Drawable drawable = mLaodImg.getBackground();
            // The spinner animates only when iv_loading's background is an AnimationDrawable; any
            // other background is left still.
            if ((drawable instanceof AnimationDrawable)) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.start();
            }
            mLoadText.setText(msg);
        }
    }

    final void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        if (getActivity().isFinishing()) return;
        // When offline no request starts, so the refresh spinner is stopped here by hand.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络未连接");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        loadLiveList();
    }

    @OnClick(R.id.iv_back)
    void onBack(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Row kinds by bean type: 1 is a section title, 2 is a banner ad, and any other value,
     * including 0 for a null bean, is a channel tile.
     */
    class LiveAdapter extends RecyclerView.Adapter {
        final LiveFragment fragment = LiveFragment.this;
        private List<LiveBean> items = new ArrayList<>();
        /**
         * One options object serves every tile: the ad placeholder shows while loading and on
         * failure, and images are center-cropped.
         */
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.image_ad_placeholder)
                .error(R.drawable.image_ad_placeholder).centerCrop();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BaseHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Span sizes per row come from LiveSpanSizeLookup, which receives this adapter and the
            // grid manager.
            manager.setSpanSizeLookup(new LiveSpanSizeLookup(LiveAdapter.this, manager));
        }

        public BaseHolder createHolder(ViewGroup parent, int v) {
            View view;
            BaseHolder holder;
            // Example: type 1 inflates the title layout into a TitleHolder, type 2 the big ad
            // layout into a GDTBanner, and types 0 or 3 fall through to the default video tile
            // with a LiveHolder.
            switch (v) {
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_title_layout, parent,
                            false);
                    holder = new TitleHolder(view);
                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_big_ad, parent, false);
                    holder = new GDTBanner(view);
                    break;
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_video_layout, parent, false);
                    holder = new LiveHolder(view);
                    break;
            }
            return holder;
        }

        public void bindHolder(BaseHolder holder, int p) {
            // The bean may be null; each holder's bindData handles that case itself.
            holder.bindData(items.get(p));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<LiveBean> items) {
            // The adapter keeps its own copy, so later edits to the caller's list do not show
            // until setItems runs again. A null list throws at addAll after the old rows are
            // already cleared.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }


        @Override
        public int getItemViewType(int position) {
            // Null entries report type 0, which createHolder's default branch turns into a
            // LiveHolder.
            LiveBean bean = items.get(position);
            if (bean != null)
                return bean.getType();
            return 0;
        }

        abstract class BaseHolder extends RecyclerView.ViewHolder {
            public BaseHolder(View itemView) {
                super(itemView);
            }

            abstract void bindData(LiveBean bean);
        }

        class TitleHolder extends BaseHolder {
            @BindView(R.id.fg_rec_tab_title)
            TextView mTitle;
            LiveBean bean;

            public TitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bindData(LiveBean bean) {
                if (bean == null) return;
                this.bean = bean;
                mTitle.setText(bean.getTitle());
            }
        }

        class GDTBanner extends BaseHolder {

            @BindView(R.id.native_outer_view)
            RelativeLayout native_outer_view;

            public GDTBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bindData(LiveBean bean) {
                // Holders are recycled, so ad views left from an earlier binding are removed
                // before a new ad is requested. The bean itself is not used.
                if (native_outer_view.getChildCount() > 0) {
                    native_outer_view.removeAllViews();
                }
                FlowMediaADView adView = new FlowMediaADView(appContext);
                // The new ad view is not added to the layout here; it is passed to
                // GDTBannerListener together with this holder.
                adView.loadAd(getActivity(), adInfo, -1, -2, new GDTBannerListener(this, adView));
            }
        }

        class LiveHolder extends BaseHolder implements View.OnClickListener {
            final LiveAdapter adapter = LiveAdapter.this;
            @BindView(R.id.live_icon)
            ImageView mIcon;
            @BindView(R.id.live_title)
            TextView mTitle;
            LiveBean bean;

            public LiveHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            void bindData(LiveBean bean) {
                // Padding follows the row's index in the whole list, which counts title and banner
                // rows too. For example, index 4 gets 1dp on the left and index 5 gets 1dp on the
                // right. NO_POSITION (-1) gives -1 % 2 == -1, so it takes right padding.
                int pos = getAdapterPosition();
                int paddingSize = DeviceUtils.dp2px(appContext, 1.0F);
                if (pos % 2 == 0) {
                    itemView.setPadding(paddingSize, 0, 0, 0);
                } else {
                    itemView.setPadding(0, 0, paddingSize, 0);
                }
                // Padding is applied before this check, so rows with a null bean are still padded.
                if (bean == null) return;
                this.bean = bean;
                mTitle.setText(bean.getTitle());
                Glide.with(itemView.getContext()).load(bean.getImg_url()).apply(requestOptions).into(mIcon);
            }

            @Override
            public void onClick(View view) {
                // The event is logged before the click filter or the network check can stop the
                // click.
                MobclickAgent.onEvent(getActivity(), "live_item");
                if (ClickFilter.isFastClick()) return;
                // Rows never bound to a bean ignore clicks.
                if (bean == null) return;
                Context context = itemView.getContext();
                if (!NetworkUtils2.isNetworkAvailable(context)) {
                    ToastUtils.show(itemView.getContext(), "网络未连接");
                    return;
                }
                // A parsing message is shown before the video lookup by bean id starts. The
                // request runs on io, and LiveVideoObserver receives the result on the main thread
                // together with this holder.
                showActivityMessage(getString(R.string.parsing));
                ProviderHolder.getInstance().getStore()
                        .getLiveVideo(itemView.getContext(), bean.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LiveVideoObserver(this));
            }
        }
    }
}

/*
 * Shows the cinema home movie list. It binds its views with ButterKnife, sets up a vertical list
 * with a divider and a fade-in wrapping adapter, and shows the saved city. Data is fetched once
 * through the resume and visibility hooks, which are guarded by hasLoaded and firstLoad. It is
 * fetched again when the loading panel is tapped with network or when a CityEventInfo with a city
 * name arrives. A fetch runs only when the network is available, and its result goes to
 * MovieHomeObserver on the main thread; offline, the spinner stops and the panel text switches to
 * an error. The fragment is registered on the default EventBus from onCreateView until
 * onDestroyView.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import butterknife.Unbinder;

import com.app.movie.AppContext;
import com.app.movie.CinemaApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.cinema.adapter.MovieHomeAdapter;
import com.js.movie.cinema.bean.CityEventInfo;
import com.js.movie.cinema.bean.MovieHomeInfo;
import com.js.movie.cinema.ui.CitySelectActivity;
import com.js.movie.cinema.ui.MovieSearchActivity;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.YJDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.adapters.AnimationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电影列表首页
 */

public class MovieFragment extends BaseFragment {

    @BindView(R.id.cinema_rec_home_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.cinema_home_rec_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;
    @BindView(R.id.change_city_layout)
    LinearLayout changeCityLayout;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    /**
     * Set by loadData, and by setUserVisibleHint just before it loads. onResume and
     * setUserVisibleHint skip loading while it is true, and nothing in this class sets it back to
     * false.
     */
    private boolean hasLoaded = false;
    /**
     * Cleared by the first loadData call, so setUserVisibleHint can trigger a load only the first
     * time the fragment becomes visible.
     */
    private boolean firstLoad = true;
    Unbinder unbinder;
    /**
     * Saved in onAttach and used for network checks, toasts and list setup, so those calls need
     * the fragment to be attached.
     */
    private Context context;
    /**
     * Handed to MovieHomeAdapter when the adapter is built in initView.
     */
    List<MovieHomeInfo> movieList = new ArrayList<>();

    MovieHomeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_fragment_movie;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initView() {
        hintTv.setText(getString(R.string.search_movie));
        //初始化RefreshLayout
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(new MovieFragmentRefreshListener(this));
        // The background animation starts only when it is an AnimationDrawable; any other drawable
        // stays static.
        Drawable background = mLoadingView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        YJDividerItemDecoration divideritemdecoration = new YJDividerItemDecoration(
                context, DividerItemDecoration.VERTICAL);
        divideritemdecoration.setDivider(getResources().getDrawable(
                R.drawable.ic_divider_translate_vectical_8dp));
        mRecyclerView.addItemDecoration(divideritemdecoration);

        adapter = new MovieHomeAdapter(getActivity(), movieList);
        AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter) {
            // recyclerview-animators 1.1.0 does not pass on the row types of the adapter it wraps.
            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }
        };
        // The RecyclerView holds the fading wrapper rather than MovieHomeAdapter itself, so row
        // changes must go through the adapter that the wrapper wraps.
        mRecyclerView.setAdapter(animationAdapter);

        // Falls back to CitySelectActivity.defaultCity when no city is stored under sp_city.
        cityTv.setText(AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by BaseFragment. The Unbinder is kept so that onDestroyView
        // can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Each view creation registers once, which matches the single unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null, which is why loadData null-checks the
        // refresh and loading views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 解决onResume生命周期重复请求网络
     */
    @Override
    public void onResume() {
        super.onResume();
        // Loads fragments that are already visible when resumed. An offscreen pager page has its
        // hint false here, so it waits for setUserVisibleHint instead.
        if (getUserVisibleHint() && !isDataLoaded()) {
            loadData();
        }
    }

    public boolean isDataLoaded() {
        return hasLoaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: an offscreen page is resumed with its hint false, so onResume skips the load.
        // When the user swipes to it, the hint becomes true while it is resumed, hasLoaded is
        // false and firstLoad is true, so it loads once. Setting hasLoaded first blocks a second
        // load.
        if (isVisibleToUser && !hasLoaded && isResumed() && firstLoad) {
            hasLoaded = true;
            loadData();
        }
    }

    public void loadData() {
        // Both flags are set even when offline, so later resumes and visibility changes don't
        // retry on their own. A retry then comes only from the loading-panel tap or a city event.
        firstLoad = false;
        hasLoaded = true;
        if (NetworkUtils2.isNetworkAvailable(context)) {
            requestMovies();
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtils.show(context, "无法访问网络，请检查网络链接");
        }
    }

    private void requestMovies() {
        // Subscribes on the IO scheduler and delivers on the main thread, so MovieHomeObserver can
        // touch views.
        CinemaApiManager.getInstance().getService().getHomeMovies().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MovieHomeObserver(this));
    }

    /**
     * Returns true after showing a toast when offline, so callers treat true as "stop here".
     */
    private boolean checkNetworkAndToast() {
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络未连接，请检查网络");
            return true;
        }
        return false;
    }

    /**
     * Bound to the loading panel. A tap reloads when online and only shows a toast when offline.
     */
    @OnClick(R.id.ll_loading)
    public void ll_loading(View v) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtils.show(context, "请检查网络链接");
        } else {
            loadData();
        }
    }

    @OnClick(R.id.change_city_layout)
    public void change_city(View v) {
        if (checkNetworkAndToast()) {
            return;
        }
        startActivity(new Intent(getActivity(), CitySelectActivity.class));
    }

    @OnClick(R.id.search_layout)
    public void to_search(View v) {
        if (checkNetworkAndToast()) {
            return;
        }
        Intent intent = new Intent(getActivity(), MovieSearchActivity.class);
        intent.putExtra("from_type", 1);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(CityEventInfo info) {
        // Null or empty city names are ignored. Otherwise the new city is shown, the loading panel
        // is reset, and data reloads whatever hasLoaded says.
        if (!TextUtils.isEmpty(info.getCityName())) {
            cityTv.setText(info.getCityName());
            mErrorText.setText(getString(R.string.per_load_data));
            mLoadingLayout.setVisibility(View.VISIBLE);
            loadData();
        }

    }
}

/*
 * Shows the user's subscribed movies, which are read from the local database and displayed through
 * a MovieListFragment of type 2. It loads once per visibility using hasLoaded and firstLoad. It
 * loads again when the loading panel is tapped with network, or when a SubscribeInfo event of type
 * 1 arrives. loadLocalMovies copies each database row into a MovieItemInfo. showMovieList then
 * either updates a MovieListFragment found by tag or installs a new one in the activity's content
 * container. EventBus registration happens in initView and is undone in onDestroyView.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.cinema.bean.MovieItemInfo;
import com.js.movie.cinema.bean.SubscribeInfo;
import com.js.movie.db.bean.DbMovieInfo;
import com.js.movie.db.help.DbMovieHelp;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovieSaveFragment extends BaseFragment {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;

    /**
     * Blocks repeat loads from onResume and from visibility changes once set.
     */
    private boolean hasLoaded = false;
    /**
     * Limits setUserVisibleHint to loading only on the first showing.
     */
    private boolean firstLoad = true;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_fragment_movie_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so SubscribeInfo events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        //初始化RefreshLayout
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        Drawable background = mLoadingView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 解决onResume生命周期重复请求网络
     */
    @Override
    public void onResume() {
        super.onResume();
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
        // Example: a pager page resumed while hidden skips the load in onResume, then loads once
        // when it first becomes visible.
        if (isVisibleToUser && !hasLoaded && isResumed() && firstLoad) {
            hasLoaded = true;
            loadData();
        }
    }

    public void loadData() {
        // Both flags are set before the read, so even an empty result counts as loaded.
        firstLoad = false;
        hasLoaded = true;
        // The movies come from the local database. When offline, a network notice is shown and
        // the local database is still read.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            loadLocalMovies();
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtils.show(context, "无法访问网络，请检查网络链接");
            loadLocalMovies();
        }
    }

    /**
     * 加载本地已订阅电影
     */
    private void loadLocalMovies() {
        // Reads every stored row synchronously on the calling thread. Lifecycle callbacks and the
        // MAIN-mode event call it on the main thread.
        List<DbMovieInfo> localList = DbMovieHelp.HELP.loadAll();
        // The spinner stops and the panel hides before the list is built, whether or not any rows
        // exist.
        if (this.mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        List<MovieItemInfo> movies = new ArrayList<>();
        // A null or empty result yields an empty list, which the child fragment shows as its empty
        // panel.
        if (localList != null && localList.size() > 0) {
            for (int i = 0; i < localList.size(); i++) {
                // Only the id, image, score, status and title are copied; other MovieItemInfo
                // fields keep their defaults.
                MovieItemInfo ci = new MovieItemInfo();
                ci.setMovieId(localList.get(i).getMovieId());
                ci.setMovieImg(localList.get(i).getMovieImg());
                ci.setMovieScore(localList.get(i).getMovieScore());
                ci.setMovieStatus(localList.get(i).getMovieStatus());
                ci.setMovieTitle(localList.get(i).getMovieTitle());
                movies.add(ci);
            }
        }
        showMovieList(movies);
    }

    @OnClick(R.id.ll_loading)
    public void ll_loading(View v) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtils.show(context, "请检查网络链接");
        } else {
            loadData();
        }
    }

    /**
     * 展示
     */
    private void showMovieList(List<MovieItemInfo> movies) {
        // Uses the activity's fragment manager and a fixed tag, so the child lives in the
        // activity's content container and is found again on later loads.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction mTransaction = fm.beginTransaction();
        MovieListFragment existingFragment = (MovieListFragment) fm.findFragmentByTag(MovieListFragment.class.getName());
        // Example: the first load finds no fragment and commits a new one. A reload after a
        // SubscribeInfo event finds it by tag and refreshes it in place, and the transaction that
        // was begun is left uncommitted.
        if (existingFragment != null) {
            existingFragment.setType(2);
            existingFragment.setMovieList(movies);
            existingFragment.updateView();
            return;
        }
        Fragment f = new MovieListFragment();
        Bundle b = new Bundle();
        b.putInt("type", 2);
        b.putSerializable("datalist", (Serializable) movies);
        f.setArguments(b);
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, at the risk that the change is lost on restore.
        mTransaction.replace(R.id.content, f, MovieListFragment.class.getName());
        mTransaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(SubscribeInfo info) {
        if (info == null) {
            return;
        }
        // Only subscribe type 1 triggers a reload. Other types and null events are ignored.
        if (info.getSubcribeType() == 1) {
            loadData();
        }
    }

}

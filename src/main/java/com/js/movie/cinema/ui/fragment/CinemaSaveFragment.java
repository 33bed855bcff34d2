/*
 * Shows the user's saved cinemas. It reads the rows from the local database, turns each one into a
 * CinemaInfo, parsing the open-times JSON with Gson, and hands the list to a mode-2
 * CinemaListFragment placed in cinema_content. Loading starts when the tab is both visible and
 * resumed, on pull-to-refresh, on a tap on the loading layout while online, and on a SubscribeInfo
 * event of type 2. The loaded and needLoad flags stop the visibility trigger from loading again,
 * but the explicit triggers ignore them.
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
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.bean.SubscribeInfo;
import com.js.movie.db.bean.DbCinemaInfo;
import com.js.movie.db.help.DbCinemaHelp;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CinemaSaveFragment extends BaseFragment {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;

    /**
     * Set on the first load; onResume and setUserVisibleHint both check it before loading.
     */
    private boolean loaded = false;
    /**
     * Cleared by the first loadData; only setUserVisibleHint reads it.
     */
    private boolean needLoad = true;

    private Context context;

    @Override
    protected void initView() {
        // This registration pairs with the unregister in onDestroyView; onNetEvent receives events
        // on the main thread.
        EventBus.getDefault().register(this);
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // The loading spinner animates only when the view's background is an AnimationDrawable.
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_fragment_cinema_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers a tab that is already visible before it resumes, since setUserVisibleHint
        // loads only once the fragment is resumed.
        if (getUserVisibleHint() && !isLoaded()) {
            loadData();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before resume, isResumed is false and onResume loads instead; if it
        // arrives after resume, the load happens here and marks loaded.
        if (isVisibleToUser && !loaded && isResumed() && needLoad) {
            loaded = true;
            loadData();
        }
    }

    //Pull-to-Refresh
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

    public void loadData() {
        // Both flags are set first, so later visibility changes do not start another load.
        needLoad = false;
        loaded = true;
        // With no network, a network notice is shown and the local database is still read.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            loadFromDb();
        } else {
            // The null checks skip view updates when the bound views are not present.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtils.show(context, "无法访问网络，请检查网络链接");
            loadFromDb();
        }
    }

    private void loadFromDb() {
        // The database read happens synchronously on the calling thread.
        List<DbCinemaInfo> list = DbCinemaHelp.HELP.loadAll();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        List<CinemaInfo> cinemaInfoList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CinemaInfo cinemaInfo = new CinemaInfo();
                cinemaInfo.setCinameId(list.get(i).getCinameId());
                cinemaInfo.setCinameTitle(list.get(i).getCinameTitle());
                cinemaInfo.setLowestPrice(list.get(i).getLowestPrice());
                // The token's Type tells Gson what collection to build from the row's open-times
                // JSON; a null JSON string makes fromJson return null.
                Type type = new CinemaSaveTypeToken(this).getType();
                Gson gson = new Gson();
                List openList = gson.fromJson(list.get(i).getOpenTimes(), type);
                cinemaInfo.setOpenTimes(openList);
                cinemaInfo.setCinameAdress(list.get(i).getCinameAdress());
                cinemaInfoList.add(cinemaInfo);
            }
        }

        // An empty list is still passed on, so the list fragment shows its empty view for zero
        // saved cinemas.
        showCinemaList(cinemaInfoList);
    }

    @OnClick(R.id.ll_loading)
    public void ll_loading(View view) {
        // Unlike loadData, a tap while offline only shows a toast and reads nothing.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtils.show(context, "请检查网络链接");
            return;
        }

        loadData();
    }

    private void showCinemaList(List<CinemaInfo> cinemaInfoList) {
        // This uses the activity's fragment manager and finds the list fragment by its class-name
        // tag. An existing one is updated in place; otherwise a new one is created with the list
        // in its arguments.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is committed only in the branch that adds a new fragment.
        Fragment fragment = fragmentManager.findFragmentByTag(CinemaListFragment.class.getName());
        if (null != fragment) {
            CinemaListFragment listFragment = (CinemaListFragment) fragment;
            listFragment.setType(2);
            listFragment.setCinemaList(cinemaInfoList);
            listFragment.showEmptyState();
        } else {
            CinemaListFragment listFragment = new CinemaListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            // The cast holds because the list built in loadFromDb is an ArrayList, which is
            // Serializable.
            bundle.putSerializable("datalist", (Serializable) cinemaInfoList);
            listFragment.setArguments(bundle);
            transaction.replace(R.id.cinema_content, listFragment, CinemaListFragment.class.getName());
            // The state-loss variant lets the replace go through even after the activity has saved
            // its state.
            transaction.commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(SubscribeInfo info) {
        if (info == null) return;
        // Events with any other subscribe type are ignored.
        if (info.getSubcribeType() == 2) {
            loadData();
        }
    }
}

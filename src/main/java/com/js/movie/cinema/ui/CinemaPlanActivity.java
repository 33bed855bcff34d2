package com.js.movie.cinema.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.CinemaApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.cinema.adapter.MainFragmentPagerAdapter;
import com.js.movie.cinema.bean.CinemaPlanInfo;
import com.js.movie.cinema.ui.fragment.CinemaListFragment;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The cinemas showing a movie, one page per plan date. Each page is a CinemaListFragment of type 3
 * that loads the cinemas of its date.
 */
public class CinemaPlanActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;

    private int movieId;

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_cinema_plan;
    }

    @Override
    protected void initData() {
        movieId = getIntent().getIntExtra(MovieDetailActivity.EXTRA_MOVIE_ID, -1);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra(MovieDetailActivity.EXTRA_MOVIE_NAME));
        Drawable background = mLoadingView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
        loadPlans();
    }

    /**
     * Without a date the reply lists the plan dates; the pages then ask for their own date.
     */
    private void loadPlans() {
        showLoading(getString(R.string.per_load_data));
        CinemaApiManager.getInstance().getService().getCinemaPlans(movieId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CinemaPlanSubscriber(this));
    }

    void showPlanDates(CinemaPlanInfo.DataBean data) {
        if (data.getDate() == null || data.getDate().size() == 0) {
            showLoading(getString(R.string.no_cinema_play));
            return;
        }
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (CinemaPlanInfo.DataBean.DateBean date : data.getDate()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putInt(MovieDetailActivity.EXTRA_MOVIE_ID, movieId);
            bundle.putString("cinema_date", date.getTitle());
            pages.addAll(FragmentPagerItems.with(this).add(date.getTitle(), CinemaListFragment.class, bundle).create());
        }
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), pages));
        viewpagerTab.setCustomTabView(new CinemaPlanTabCreator(this, data));
        viewpagerTab.setViewPager(viewPager);
    }

    /**
     * Shows the loading layout with the message instead of a dialog; a tap on it reloads.
     */
    @Override
    public void showLoading(String message) {
        mErrorText.setText(message);
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_layout)
    void OnBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.ll_loading)
    void ll_loading(View view) {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            loadPlans();
        } else {
            ToastUtils.show(this, "网络连接不可用");
        }
    }
}

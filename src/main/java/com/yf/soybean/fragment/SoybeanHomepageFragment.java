package com.yf.soybean.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.movie.MovieRepository;
import com.app.movie.ObjectTarget;
import com.yf.soybean.R;
import com.yf.soybean.adapter.MainFragmentPagerAdapter01;
import com.yf.soybean.bean.SoybeanTabListResult;
import com.yf.soybean.bean.SoybeanTabResult;
import com.yf.soybean.manager.ViewStatManager;
import com.yf.soybean.rxjava.response.LocalResponseO;
import com.yf.soybean.widget.PlaceholderView;

import java.util.List;

/**
 * 豆子首页：从接口取栏目，每个栏目一页 MainChildFragment。离开时上报使用时长和统计记录
 */
public class SoybeanHomepageFragment extends Fragment implements PlaceholderView.StateListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout placeholderLayout;
    private List<SoybeanTabResult> tabs;
    private long resumeTime;

    public static SoybeanHomepageFragment newInstance() {
        return new SoybeanHomepageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.soybean_fragment_homepage, container, false);
        tabLayout = view.findViewById(R.id.soybean_tab_layout);
        viewPager = view.findViewById(R.id.soybean_view_pager);
        placeholderLayout = view.findViewById(R.id.soybean_placeholder);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                reportColumn(position);
            }
        });
        loadTabs();
        return view;
    }

    private void loadTabs() {
        MovieRepository.getInstance().loadTabList(new ObjectTarget<SoybeanTabListResult>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (isUnavailable()) {
                    return;
                }
                showTabs(((LocalResponseO<SoybeanTabListResult>) o).getData().getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isUnavailable()) {
                    return;
                }
                showError();
            }
        });
    }

    private void showTabs(List<SoybeanTabResult> tabs) {
        this.tabs = tabs;
        placeholderLayout.removeAllViews();
        placeholderLayout.setVisibility(View.GONE);
        viewPager.setAdapter(new MainFragmentPagerAdapter01(getChildFragmentManager(), tabs));
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        reportColumn(0);
    }

    private void showError() {
        PlaceholderView placeholder = new PlaceholderView(getContext(), null);
        placeholder.setImage(R.drawable.soybean_img_default_error);
        placeholder.setMessage("加载失败了");
        placeholder.setButtonText("点击重试");
        placeholder.setListener(this);
        placeholderLayout.removeAllViews();
        placeholderLayout.addView(placeholder.getView());
        placeholderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReload() {
        loadTabs();
    }

    /**
     * 栏目曝光上报：{"id":.., "name":..}
     */
    private void reportColumn(int position) {
        if (tabs == null || position >= tabs.size() || tabs.get(position) == null) {
            return;
        }
        SoybeanTabResult tab = tabs.get(position);
        String column = String.format("{\"id\":\"%s\",\"name\":\"%s\"}", tab.getId(), tab.getName());
        MovieRepository.getInstance().removeComment(column, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

    /**
     * 离开豆子首页（打开详情、切到后台）时上报这段使用时长（秒）和收集到的统计记录
     */
    @Override
    public void onPause() {
        super.onPause();
        long useTime = (SystemClock.elapsedRealtime() - resumeTime) / 1000;
        MovieRepository.getInstance().removeById(useTime, null);
        ViewStatManager.getInstance().upload();
    }
}

/*
 * Shows channels as pages of a ViewPager under a custom tab strip. onCreate binds the layout,
 * installs the pager adapter and keeps the pager and tabs in step through two listeners. It then
 * requests the channel categories. The request runs on an io thread, and its result is delivered
 * on the main thread to a VipChannelObserver built with this activity. ChannelPagerAdapter
 * supplies one HomePagerFragment per channel.
 */
package com.js.movie.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.app.movie.ApiFactory;
import com.app.movie.CardApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.bean.channel.CBean;
import com.js.movie.ui.fragment.HomePagerFragment;
import com.js.movie.widget.tab.YJTabLayout;


import java.util.ArrayList;
import java.util.List;

/**
 * VIP界面
 */

public class VipActivity extends AppCompatActivity {

    @BindView(R.id.pager_tab)
    YJTabLayout tabLayout;
    @BindView(R.id.pager_view)
    ViewPager viewPager;
    ChannelPagerAdapter pagerAdapter;

    private CardApi service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_layout);
        ButterKnife.bind(this);
        pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which sets the pager to the same
                // position. There is no null check here, so this assumes the strip has a tab at
                // every page position.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new YJTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(YJTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(YJTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(YJTabLayout.Tab tab) {

            }
        });
        loadChannels();
    }

    private void loadChannels() {
        service = ApiFactory.create(CardApi.class);
        // The subscription is made in onCreate, so AutoDispose's lifecycle provider disposes it at
        // onDestroy. A late response is then not delivered to a destroyed activity.
        service.getCategories(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new VipChannelObserver(this));
    }

    @OnClick(R.id.vip_back)
    void onBack() {
        onBackPressed();
    }


    /**
     * The page count is the size of the adapter's own channel list, so the pager shows no pages
     * until setChannels is called.
     */
    class ChannelPagerAdapter extends FragmentPagerAdapter {

        private List<CBean> channels = new ArrayList<>();
        private ArrayMap<Integer, Fragment> fragmentCache = new ArrayMap<>();

        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached by position alone and the cache is never cleared. After
            // setChannels, a position that was already built keeps returning the fragment made for
            // the earlier channel at that position.
            if (fragmentCache.containsKey(position)) {
                return fragmentCache.get(position);
            }
            // Only the channel's col and title vary between pages; the other arguments are the
            // same for every page.
            HomePagerFragment fragment = HomePagerFragment.newInstance(0, ""
                    , "", ""
                    , channels.get(position).getCol(), channels.get(position)
                            .getTitle(), true);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        /**
         * Copies the list, so later changes to the caller's list do not affect the pages; a null
         * list throws in addAll. notifyDataSetChanged then makes the pager re-read getCount.
         */
        public void setChannels(List<CBean> list) {
            this.channels.clear();
            this.channels.addAll(list);
            notifyDataSetChanged();
        }

    }
}

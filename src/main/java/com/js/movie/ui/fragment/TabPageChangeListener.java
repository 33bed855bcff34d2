package com.js.movie.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * 切换栏目时把新的当前页标记为可见（曝光上报、过期数据刷新）
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final SoybeanListFragment fragment;

    TabPageChangeListener(SoybeanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.refreshCurrentPage();
    }
}

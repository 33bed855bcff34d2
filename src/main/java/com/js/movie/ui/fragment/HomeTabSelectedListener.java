package com.js.movie.ui.fragment;

import android.support.design.widget.TabLayout;

/**
 * Channel tab taps: the pager follows the tab, the tab title grows or shrinks, and only the selected
 * page sends head-image events.
 */
class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final HomeDataFragment fragment;

    HomeTabSelectedListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.mViewPager.setCurrentItem(tab.getPosition());
        fragment.animateTabSelected(tab);
        fragment.notifyPageSelected(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        fragment.animateTabUnselected(tab);
        fragment.notifyPageSelected(tab.getPosition(), false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

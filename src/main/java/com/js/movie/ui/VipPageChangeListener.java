/*
 * Pager listener that keeps the VIP tab indicator following a swipe. Each scroll callback moves
 * the indicator to the page position plus its fractional offset without selecting the tab, and the
 * other two callbacks do nothing.
 */
package com.js.movie.ui;

import android.support.v4.view.ViewPager;

class VipPageChangeListener implements ViewPager.OnPageChangeListener {
    final VipActivity activity;
    VipPageChangeListener(VipActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.activity.tabLayout.setScrollPosition(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
    }
}

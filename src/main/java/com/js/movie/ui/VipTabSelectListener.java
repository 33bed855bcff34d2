/*
 * Tab listener that switches the VIP pager to the selected tab's position, which relies on tab
 * positions matching page indices. Reselecting or unselecting a tab does nothing.
 */
package com.js.movie.ui;

import com.js.movie.widget.tab.YJTabLayout;

class VipTabSelectListener implements YJTabLayout.OnTabSelectedListener {
    final VipActivity activity;
    VipTabSelectListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(YJTabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(YJTabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(YJTabLayout.Tab tab) {
    }
}

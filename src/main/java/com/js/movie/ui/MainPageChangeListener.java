/*
 * Reacts to page selection on the main ViewPager. Page 0 schedules the main ad, and any other page
 * cancels it. Selecting page 4 also reloads the MyFragment stored in activity.fragments under key
 * 4, if there is one.
 */
package com.js.movie.ui;

import android.support.v4.view.ViewPager;

import com.js.movie.ui.fragment.MyFragment;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.scheduleMainAd();
        } else {
            activity.cancelMainAd();
            if (position == 4 && activity.fragments.containsKey(4)) {
                // The cast assumes that the fragment stored under key 4 is a MyFragment.
                MyFragment myFragment = (MyFragment) activity.fragments.get(4);
                myFragment.loadData();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

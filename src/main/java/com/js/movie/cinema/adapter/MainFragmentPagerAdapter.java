package com.js.movie.cinema.adapter;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Pager adapter of the tab screens: one page per item of the FragmentPagerItems, titled by it.
 */
public class MainFragmentPagerAdapter extends FragmentPagerItemAdapter {

    public MainFragmentPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}

package com.js.movie.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.js.movie.bean.SoybeanColumnList;

import java.util.List;
import java.util.Map;

/**
 * 短视频栏目页：每个栏目一个已建好的页面，标题为栏目名
 */
public class SoybeanPagerAdapter extends FragmentPagerAdapter {

    private final Map<Integer, Fragment> fragments;
    private final List<SoybeanColumnList> columns;

    public SoybeanPagerAdapter(FragmentManager fm, Map<Integer, Fragment> fragments, List<SoybeanColumnList> columns) {
        super(fm);
        this.fragments = fragments;
        this.columns = columns;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getChannelName();
    }
}

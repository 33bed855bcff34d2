/*
 * Pages one MainChildFragment per tab, creating each on first request and reusing it from a cache
 * keyed by tab id. When the ViewPager reports a new primary page, the adapter records that
 * fragment and position and notifies an optional listener once per change.
 */
package com.yf.soybean.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.yf.soybean.bean.SoybeanTabResult;
import com.yf.soybean.fragment.MainChildFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentPagerAdapter01 extends FragmentPagerAdapter {

    /**
     * May be null when passed in; getTabs replaces null with an empty list, which gives zero
     * pages.
     */
    private List<SoybeanTabResult> tabs;

    private Map<String, MainChildFragment> fragmentCache;

    /**
     * -1 matches no page, so the first setPrimaryItem call always records the page and notifies.
     */
    private int currentPosition = -1;

    private MainChildFragment currentFragment;

    private OnFragmentSelectedListener listener;

    private List<SoybeanTabResult> getTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        return tabs;
    }

    private Map<String, MainChildFragment> getFragmentCache() {
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        return fragmentCache;
    }

    public MainFragmentPagerAdapter01(FragmentManager fm, List<SoybeanTabResult> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<SoybeanTabResult> tabs = getTabs();
        // tabs is never null after getTabs; positions past the end fall back to the default title.
        if (tabs != null && position < tabs.size()) {
            SoybeanTabResult tabResult = tabs.get(position);
            if (tabResult == null) {
                return super.getPageTitle(position);
            }
            return tabResult.getName();
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws from List.get; a null tab yields a null fragment.
        SoybeanTabResult tab = getTabs().get(position);
        if (tab == null) {
            return null;
        }
        // Two tabs with the same id share one cached fragment; the tab name goes to newInstance as
        // its second argument.
        String key = tab.getId() + "";
        String params = tab.getName();
        Map<String, MainChildFragment> cache = getFragmentCache();
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        MainChildFragment fragment = MainChildFragment.newInstance(key, params);
        getFragmentCache().put(key, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // setPrimaryItem can be called many times for the same page, so only a change of position
        // updates state and calls the listener.
        if (getCurrentPosition() == position) {
            return;
        }
        // The cast expects every page object to be a MainChildFragment, which is what getItem
        // returns.
        setCurrentFragment((MainChildFragment) object);
        setCurrentPosition(position);
        OnFragmentSelectedListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.onFragmentSelected(getCurrentFragment());
    }

    private OnFragmentSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnFragmentSelectedListener listener) {
        this.listener = listener;
    }

    private void setCurrentFragment(MainChildFragment event) {
        this.currentFragment = event;
    }

    public MainChildFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Setting this to a page's position suppresses the next notification for that page.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public interface OnFragmentSelectedListener {
        void onFragmentSelected(MainChildFragment event);
    }

    @Override
    public int getCount() {
        // The tab count, which is 0 when tabs was null.
        return getTabs().size();
    }
}

package com.js.movie.ui.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class SortHomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

  final SortHomeRankObserver rankListener;

  SortHomePageChangeListener(final SortHomeRankObserver rankListener) {
    super();
    this.rankListener = rankListener;
    // The page shown when the pager is set up is never selected, so it is logged here.
    onPageSelected(rankListener.fragment.mViewPager.getCurrentItem());
  }

  /**
   * Called once when a page becomes selected; logs the tab-open event.
   */
  @Override public void onPageSelected(int position) {
    String event;
    // Pads the position to two digits: 3 logs "sort_open_top03", 12 logs "sort_open_top12".
    if (position >= 10) {
      event = "sort_open_top" + position;
    } else {
      event = "sort_open_top0" + position;
    }
    MobclickAgent.onEvent(rankListener.fragment.getContext(), event);
  }
}

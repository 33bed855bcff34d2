package com.js.movie.ui.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class SortHomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

  final SortHomeRankObserver rankListener;

  SortHomePageChangeListener(final SortHomeRankObserver rankListener) {
    super();
    this.rankListener = rankListener;
  }

  /**
   * Called on every scroll frame, so one swipe can log the event many times.
   */
  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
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

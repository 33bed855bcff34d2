/*
 * When the pager selects a page, stores its index in currentPage and shows the movie at that index
 * in activity.movieList. Scroll progress and scroll state changes are ignored.
 */
package com.js.movie.cinema.ui;

import android.support.v4.view.ViewPager;

import com.js.movie.cinema.bean.MovieItemInfo;

class TheaterPageChangeListener implements ViewPager.OnPageChangeListener {
  final TheaterDesActivity activity;

  TheaterPageChangeListener(TheaterDesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    activity.currentPage = position;
    // position must be a valid index into movieList, which is the list the pager adapter counts.
    MovieItemInfo movieItemInfo = activity.movieList.get(position);
    activity.showMovie(movieItemInfo);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}

/*
 * Gives each grid cell in the city list the span size stored on the entry at the same position in
 * activity.cityItems.
 */
package com.js.movie.cinema.ui;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CitySpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
  final CitySelectActivity activity;

  CitySpanSizeLookup(CitySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getSpanSize(GridLayoutManager manager, int position) {
    return activity.cityItems.get(position).getSpanSize();
  }
}

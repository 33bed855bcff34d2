/*
 * Makes every grid position take 3 spans regardless of position; with a span count of 6, for
 * example, two items fit per row.
 */
package com.js.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class VideoAdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final SearchActivity.VideoAdapter adapter;

  VideoAdapterSpanSizeLookup(SearchActivity.VideoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getSpanSize(int position) {
    return 3;
  }
}

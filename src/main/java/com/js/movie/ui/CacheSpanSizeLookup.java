/*
 * Makes items of view type 101 fill a whole grid row while every other item takes a single column.
 */
package com.js.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class CacheSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final VideoCacheActivity.CacheAdapter adapter;
    final GridLayoutManager layoutManager;

    CacheSpanSizeLookup(VideoCacheActivity.CacheAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == 101) {
            // Returning the span count, for example 3 on a three-column grid, stretches the item
            // across the whole row.
            return layoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}

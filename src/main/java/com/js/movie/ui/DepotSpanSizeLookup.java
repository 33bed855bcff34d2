/*
 * Lays out depot items of view type 0 as single grid cells and stretches any other view type
 * across the full row.
 */
package com.js.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class DepotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final VideoDepotActivity.DepotAdapter adapter;
    final GridLayoutManager layoutManager;

    DepotSpanSizeLookup(VideoDepotActivity.DepotAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        // With a span count of 4, type 0 returns 1 and any other type, such as 2, returns 4.
        return viewType == 0 ? 1 : layoutManager.getSpanCount();
    }
}

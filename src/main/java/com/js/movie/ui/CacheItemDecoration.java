/*
 * Gives every cache grid item a fixed 12-pixel gap on all four sides; the values are raw pixels,
 * so the physical gap is smaller on denser screens.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class CacheItemDecoration extends RecyclerView.ItemDecoration {
    final VideoCacheActivity activity;

    CacheItemDecoration(VideoCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(12, 12, 12, 12);
    }
}

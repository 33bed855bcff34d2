/*
 * Gives every RecyclerView item a 12-pixel offset on all four sides, so neighbouring items end up
 * 24 pixels apart. The values are raw pixels and are not scaled for screen density.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemSpacingDecoration2 extends RecyclerView.ItemDecoration {
    final VideoDesActivity activity;

    ItemSpacingDecoration2(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(12, 12, 12, 12);
    }
}

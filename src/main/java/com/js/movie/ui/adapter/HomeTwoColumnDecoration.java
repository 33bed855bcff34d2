/*
 * Gives the items of a two-column grid a 1dp offset on their inner side only, so the gap between
 * the columns is 2dp and the outer edges get no offset.
 */
package com.js.movie.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class HomeTwoColumnDecoration extends RecyclerView.ItemDecoration {
    final HomePagerAdapter adapter;

    HomeTwoColumnDecoration(HomePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getLayoutManager().getPosition(view);
        int mod = 2;
        // Even positions are treated as the left column and odd positions as the right, assuming
        // items fill rows two at a time. For example, position 5 gets a 1dp left offset.
        if (pos % mod == 0)
            outRect.right = DeviceUtils.dp2px(adapter.activity, 1.0f);
        else
            outRect.left = DeviceUtils.dp2px(adapter.activity, 1.0f);

    }

}

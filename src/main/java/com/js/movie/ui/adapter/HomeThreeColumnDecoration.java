/*
 * Adds horizontal offsets to the items of a three-column grid according to their column, so the
 * outer edges of the grid get no offset.
 */
package com.js.movie.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class HomeThreeColumnDecoration extends RecyclerView.ItemDecoration {
    final HomePagerAdapter adapter;

    HomeThreeColumnDecoration(HomePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The column is the layout position modulo 3, which holds only while items fill rows three
        // at a time. For example, position 7 is column 1 and gets 0.65dp on each side, so each
        // inner gap totals 1.3 + 0.65 = 1.95dp.
        int pos = parent.getLayoutManager().getPosition(view) % 3;
        if (pos == 0)
            outRect.right = DeviceUtils.dp2px(adapter.activity, 1.3f);
        else if (pos == 1) {
            outRect.left = DeviceUtils.dp2px(adapter.activity, 0.65f);
            outRect.right = DeviceUtils.dp2px(adapter.activity, 0.65f);
        } else
            outRect.left = DeviceUtils.dp2px(adapter.activity, 1.3f);

    }

}

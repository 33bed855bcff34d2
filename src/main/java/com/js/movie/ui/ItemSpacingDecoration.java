/*
 * Adds small horizontal gaps between depot grid items and picks which sides get them from the
 * item's layout position modulo 3.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    final VideoDepotActivity activity;

    ItemSpacingDecoration(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Starts from the default offsets, so each branch sets only the sides it names.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getLayoutManager().getPosition(view);
        // For example, position 7 gives 1, so only a 1dp right gap; position 8 gives 2, so 0.5dp
        // on each side; position 9 gives 0, so a 1dp left gap.
        position = position % 3;
        if (position == 1) {
            outRect.right = DeviceUtils.dp2px(activity, 1.0f);
        } else if (position == 2) {
            outRect.left = DeviceUtils.dp2px(activity, 0.5f);
            outRect.right = DeviceUtils.dp2px(activity, 0.5f);
        } else {
            outRect.left = DeviceUtils.dp2px(activity, 1.0f);
        }
    }
}

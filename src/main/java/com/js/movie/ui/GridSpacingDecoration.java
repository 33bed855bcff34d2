/*
 * Adds a 1dp horizontal gap to RecyclerView items for VideoDesActivity, placing it on the right of
 * even positions and on the left of odd ones.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

/**
 * Grid items decoration 列间距分组渲染
 */
class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    final VideoDesActivity activity;

    GridSpacingDecoration(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //是否是偶数位置
        int position = parent.getLayoutManager().getPosition(view);
        // Positions come from the layout manager; in a two-column grid position 0 gets 1dp on its
        // right and position 1 gets 1dp on its left, giving a 2dp gap between them.
        if (position % 2 == 0) {
            //是，设置右边间距
            outRect.right = DeviceUtils.dp2px(activity, 1.0F);
        } else {
            //不是，设置左边间距
            outRect.left = DeviceUtils.dp2px(activity, 1.0F);
        }
    }
}

/*
 * Offsets the items of a two-column grid by 1dp toward the shared gap, making a 2dp gutter between
 * the columns while the outer edges get no offset.
 */
package com.js.movie.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class HomeTwoColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    final HomePagerAdapter adapter;

    HomeTwoColumnSpacingDecoration(HomePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getLayoutManager().getPosition(view);
        // Parity picks the column, assuming items fill rows in pairs. For example, position 4 is
        // left and gets a 1dp right offset, while position 5 gets a 1dp left offset.
        if (pos % 2 == 0)
            outRect.right = DeviceUtils.dp2px(adapter.activity, 1.0f);
        else
            outRect.left = DeviceUtils.dp2px(adapter.activity, 1.0f);

    }

}

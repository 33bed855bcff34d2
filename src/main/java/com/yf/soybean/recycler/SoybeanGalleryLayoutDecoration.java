package com.yf.soybean.recycler;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.utils.DimensionUtil;

/**
 * 首页多图行的九宫格间距：列之间和行之间各留 3dp
 */
public class SoybeanGalleryLayoutDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int gap = DimensionUtil.dp2valueInt(parent.getContext(), 3);
        outRect.right = position % spanCount == spanCount - 1 ? 0 : gap;
        outRect.bottom = gap;
    }
}

package com.js.movie.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives the first and last items the full spacing on their outer side, and every other item side
 * half the spacing, so the gap between two neighbours equals the full spacing. Example: with
 * spacing 20, the first item gets left 20 and right 10, middle items 10 on each side, and the last
 * item 10 and 20; a single item gets 20 on both sides.
 */
public class HorizontalSpaceItemEndDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing;
        } else {
            outRect.left = spacing / 2;
        }
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1) {
            outRect.right = spacing;
        } else {
            outRect.right = spacing / 2;
        }
    }
}

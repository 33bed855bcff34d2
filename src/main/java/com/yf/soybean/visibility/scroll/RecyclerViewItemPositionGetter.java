package com.yf.soybean.visibility.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给计算器提供 RecyclerView 当前可见的子 View 及其位置
 */
public class RecyclerViewItemPositionGetter {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    public int getFirstVisiblePosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    public View getViewForPosition(int position) {
        return layoutManager.findViewByPosition(position);
    }

    /**
     * 可见高度占整行高度的百分比，完全不可见为 0
     */
    public int getVisibilityPercents(View view) {
        int height = view.getHeight();
        if (height <= 0) {
            return 0;
        }
        int top = Math.max(view.getTop(), 0);
        int bottom = Math.min(view.getBottom(), recyclerView.getHeight());
        return Math.max(bottom - top, 0) * 100 / height;
    }
}

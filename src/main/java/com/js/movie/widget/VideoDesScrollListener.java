package com.js.movie.widget;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

/**
 * 详情页滚到底部时，把内嵌的列表也滚到最后一项（列表在那里加载下一页）
 */
class VideoDesScrollListener implements NestedScrollView.OnScrollChangeListener {
    final QYVideoDesNestedScrollView scrollView;

    VideoDesScrollListener(QYVideoDesNestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RecyclerView recyclerView = scrollView.recyclerView;
        if (recyclerView == null || recyclerView.getAdapter() == null || v.canScrollVertically(1)) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count > 0) {
            recyclerView.scrollToPosition(count - 1);
        }
    }
}

package com.app.movie;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * AutoPlayHelper<br/>
 * 整屏翻页的视频列表：滚动停下后，把吸附到屏幕上的那一项交给监听者播放<br/>
 */

public class AutoPlayHelper {

    private PlayerScrollListener listener;
    private PagerSnapHelper snapHelper;
    private View activeView;

    public void setListener(PlayerScrollListener listener) {
        this.listener = listener;
    }

    public void setSnapHelper(PagerSnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    /**
     * Activates the item at position when it is laid out, even if its view was active before
     * (a reloaded page binds new content into the same view).
     */
    public void checkActiveItem(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            activeView = null;
            activate(view);
        }
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || snapHelper == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            activate(snapHelper.findSnapView(layoutManager));
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    private void activate(View view) {
        if (view == null || view == activeView) {
            return;
        }
        activeView = view;
        if (listener != null) {
            listener.setActive(view);
        }
    }

    public interface PlayerScrollListener {

        void setActive(View newActiveView);
    }
}

/*
 * A RecyclerView that can ignore touch input and asks a listener for more items as scrolling nears
 * the end. On each scroll it finds the last visible position according to the layout manager's
 * kind, which is detected once and cached, and fires onLoadMore when near the end. The loadMore
 * flag then blocks further requests until the owner calls setLoadMore(false).
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecycleView extends RecyclerView {

    /**
     * When true, touches are neither intercepted nor handled, so the list cannot be scrolled by
     * touch.
     */
    private boolean noScroll;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * Detected on the first scroll and never re-detected, so a layout manager set later is still
     * treated as the first kind.
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;


    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    /**
     * True while a load is pending; it is set here before onLoadMore and cleared only by the
     * owner.
     */
    private boolean loadMore = false;

    public void setLoadMore(boolean b) {
        loadMore = b;
    }

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    private int scrollState = 0;

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        scrollState = state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(e);
    }

    private int lastVisiblePosition;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;

    public void setLoadMoreListener(LoadMoreListener l) {
        loadMoreListener = l;
    }

    private void init() {
    }

    public XRecycleView(Context context) {
        super(context);
        init();
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private int[] lastPositions;

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        RecyclerView.LayoutManager layoutManager = getLayoutManager();

        // A layout manager of any other kind throws on the first scroll.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null) {
                    // Sized to the span count once; findLastVisibleItemPositions fills one entry
                    // per span.
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisiblePosition = findMaxPosition(lastPositions);
                break;
        }

        // getChildCount counts attached children, so an empty or not yet laid out list fails the
        // first check below.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Request more items once the last visible item is within 3 of the end
        if (visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 3 && loadMore == false) {
            // For example, with 20 items a last visible position of 17 meets 17 >= 17 and triggers
            // one request, while 16 would not.
            setLoadMore(true);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Returns the largest entry, for example 15 for {12, 15, 14}; the array needs at least one
     * element.
     */
    private int findMaxPosition(int[] positions) {
        int maxPosition = positions[0];
        for (int position : positions) {
            if (position > maxPosition) {
                maxPosition = position;
            }
        }
        return maxPosition;
    }

}

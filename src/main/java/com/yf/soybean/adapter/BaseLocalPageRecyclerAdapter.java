/*
 * Base adapter for paged lists that keeps a page size, a tag and an integer state alongside its
 * rows.
 */
package com.yf.soybean.adapter;

import android.support.v7.widget.RecyclerView;

import com.coder.mario.android.base.recycler.BaseRecyclerViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分页加载
 */
public abstract class BaseLocalPageRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends
        BaseRecyclerViewAdapter<T, VH> {

    private long pageSize = 292;

    /**
     * Starts at 0; GossipPageScrollListener reads it as the last loaded page.
     */
    private int state = 0;

    private String tag;

    /**
     * Only the last adapter position is notified, so with 10 rows position 9 is rebound after the
     * new size and tag are stored.
     */
    public void refreshPage(long totalSize, String tag) {
        this.tag = tag;
        this.pageSize = totalSize;
        // 强制刷新
        notifyItemRangeChanged(getItemCount() - 1, 1);
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public String getTag() {
        return tag;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

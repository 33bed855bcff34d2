/*
 * Lists comments on one content item below a group header row, using the holder set and page-size
 * value of BaseLocalPageRecyclerAdapter. Position 0 is always the header (115166). When comments
 * exist, positions 1 to n map to the comment at index position - 1 and the last position is a load
 * row (Integer.MAX_VALUE). When there are none, the count is 2 and position 1 is a status row
 * chosen from getPageSize. onCreateViewHolder builds a holder for each view type, and
 * onBindViewHolder gives each kind its data or click listener.
 */
package com.yf.soybean.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.holder.SoybeanCommentViewHolder22;
import com.yf.soybean.holder.SoybeanCommentViewHolder23;
import com.yf.soybean.holder.SoybeanCommentViewHolderBase;
import com.yf.soybean.holder.SoybeanCommentViewHolderEmpty;
import com.yf.soybean.holder.SoybeanCommentViewHolderError;
import com.yf.soybean.holder.SoybeanCommentViewHolderGroup;
import com.yf.soybean.holder.SoybeanCommentViewHolderLoading;
import com.yf.soybean.holder.SoybeanCommentViewHolderNet;

public class SoybeanNewsCommentAdapter extends BaseLocalPageRecyclerAdapter<SoybeanCommentInfo, RecyclerView.ViewHolder> {

    private SoybeanContentInfoPlus contentInfo;

    /**
     * This content is given to the header and to each comment holder at bind time.
     */
    public SoybeanNewsCommentAdapter(SoybeanContentInfoPlus contentInfo) {
        this.contentInfo = contentInfo;
    }

    public SoybeanContentInfoPlus getContentInfo() {
        return contentInfo;
    }

    /**
     * Error rows get this listener when they are bound; comment rows and net rows get the item and
     * net listeners below.
     */
    private View.OnClickListener errorClickListener;

    public View.OnClickListener getErrorClickListener() {
        return errorClickListener;
    }

    public void setErrorClickListener(View.OnClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    private View.OnClickListener itemClickListener;

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private View.OnClickListener netClickListener;

    public View.OnClickListener getNetClickListener() {
        return netClickListener;
    }

    public void setNetClickListener(View.OnClickListener netClickListener) {
        this.netClickListener = netClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These codes match those returned by getItemViewType; an unknown type returns null.
        if (115166 == viewType) {
            return new SoybeanCommentViewHolderGroup(parent);
        } else if (115161 == viewType) {
            return new SoybeanCommentViewHolderLoading(parent);
        } else if (115162 == viewType) {
            return new SoybeanCommentViewHolderEmpty(parent);
        } else if (115163 == viewType) {
            return new SoybeanCommentViewHolderError(parent);
        } else if (115165 == viewType) {
            return new SoybeanCommentViewHolderNet(parent);
        } else if (Integer.MAX_VALUE == viewType) {
            return new SoybeanRecyclerLoadHolder(parent);
        } else if (22 == viewType) {
            return new SoybeanCommentViewHolder22(parent);
        } else if (23 == viewType) {
            return new SoybeanCommentViewHolder23(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Comment holders share this base type, so both comment layouts (22 and 23) are bound
        // here.
        if (holder instanceof SoybeanCommentViewHolderBase) {
            SoybeanCommentViewHolderBase viewHolder = (SoybeanCommentViewHolderBase) holder;
            // The index is position minus one because the header takes position 0.
            SoybeanCommentInfo info = (SoybeanCommentInfo) getHolderSet().get(position - 1);
            viewHolder.bindViewHolder(info);
            // The comment is stored as the row's tag, and every comment row shares the single item
            // click listener.
            viewHolder.itemView.setTag(info);
            viewHolder.setContentInfo(contentInfo);
            viewHolder.itemView.setOnClickListener(getItemClickListener());
        } else if (holder instanceof SoybeanCommentViewHolderLoading) {
            ((SoybeanCommentViewHolderLoading) holder).setClickListener(null);
        } else if (holder instanceof SoybeanCommentViewHolderEmpty) {
            ((SoybeanCommentViewHolderEmpty) holder).setClickListener(null);
        } else if (holder instanceof SoybeanCommentViewHolderError) {
            ((SoybeanCommentViewHolderError) holder).setClickListener(getErrorClickListener());
        } else if (holder instanceof SoybeanCommentViewHolderGroup) {
            ((SoybeanCommentViewHolderGroup) holder).setContentInfo(getContentInfo());
        } else if (holder instanceof SoybeanCommentViewHolderNet) {
            ((SoybeanCommentViewHolderNet) holder).setClickListener(getNetClickListener());
        } else if (holder instanceof SoybeanRecyclerLoadHolder) {
            ((SoybeanRecyclerLoadHolder) holder).bind(getPageSize(), getTag());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no comments, position 1 is a status row picked by the page-size value: 290 or 292
        // is loading, 288 or 289 is empty, 291 is error and 293 is net. Any other value falls
        // through to the superclass.
        if (getHolderSet().size() <= 0) {
            if (position == 0) {
                return 115166;
            } else if (1 == position && (290L == getPageSize() || 292L == getPageSize())) {
                return 115161;
            } else if (1 == position && (288L == getPageSize() || 289L == getPageSize())) {
                return 115162;
            } else if (1 == position && 291L == getPageSize()) {
                return 115163;
            } else if (1 == position && 293L == getPageSize()) {
                return 115165;
            }
        } else {
            // Example: with 3 comments getItemCount is 5, so 0 is the header, 1 to 3 are comments
            // and 4 is the load row.
            if (position == 0) {
                return 115166;
            } else if (getItemCount() - 1 == position) {
                return Integer.MAX_VALUE;
            } else if (position > 0 && getItemCount() - 1 > position) {
                SoybeanCommentInfo info = (SoybeanCommentInfo) getHolderSet().get(position - 1);
                // Comment type 1 uses layout 22 and any other type uses 23.
                if (1 == info.getTypeInt()) {
                    return 22;
                } else {
                    return 23;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Header plus comments plus load row; with no comments, the header plus one status row.
        if (getHolderSet().size() > 0) {
            return getHolderSet().size() + 2;
        } else {
            return 2;
        }
    }
}

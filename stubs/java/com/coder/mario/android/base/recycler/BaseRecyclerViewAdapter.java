package com.coder.mario.android.base.recycler;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.coder.mario BaseRecyclerViewAdapter: a RecyclerView adapter over a list of
 * items (its holder set).
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> holderSet = new ArrayList<>();

    public List<T> getHolderSet() {
        return holderSet;
    }

    @Override
    public int getItemCount() {
        return holderSet.size();
    }
}

/*
 * RecyclerView that, from each constructor, attaches a RecycleScrollListener holding a reference
 * to this view, so that listener sees every scroll of the list.
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class QYRecycleView extends RecyclerView {
    public QYRecycleView(Context context) {
        super(context);
        addRecycleScrollListener();
    }

    public QYRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addRecycleScrollListener();
    }

    public QYRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addRecycleScrollListener();
    }

    private void addRecycleScrollListener(){
        // Each constructor calls this exactly once, so every instance carries exactly one such
        // listener.
        addOnScrollListener(new RecycleScrollListener(this));
    }
}

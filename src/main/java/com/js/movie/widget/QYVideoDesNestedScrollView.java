/*
 * NestedScrollView that, from each constructor, installs a VideoDesScrollListener built on this
 * view as its scroll-change listener. It also holds a RecyclerView passed in through
 * setQyRecycleView. That field has package access, so other classes in this package can read it.
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class QYVideoDesNestedScrollView extends NestedScrollView {
    RecyclerView recyclerView;
    public QYVideoDesNestedScrollView(Context context) {
        super(context);
        init();
    }

    public QYVideoDesNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QYVideoDesNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setOnScrollChangeListener keeps a single listener, so a later call elsewhere would
        // replace this one.
        setOnScrollChangeListener(new VideoDesScrollListener(this));
    }

    public void setQyRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

/*
 * A grid layout manager whose vertical scrolling depends on a private flag. The flag starts true,
 * so it scrolls exactly like GridLayoutManager unless the flag is cleared.
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class XGridLayoutManager extends GridLayoutManager {
    private boolean verticalScrollEnabled = true;

    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public XGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public XGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal grid still reports false from the parent.
        return verticalScrollEnabled && super.canScrollVertically();
    }
}

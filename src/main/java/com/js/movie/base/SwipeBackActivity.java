package com.js.movie.base;

import com.js.movie.ui.BaseActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * A BaseActivity whose subclasses adjust the swipe-back layout themselves, e.g. its edge size.
 */
public abstract class SwipeBackActivity extends BaseActivity {

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }
}

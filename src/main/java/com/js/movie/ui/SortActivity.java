/*
 * Supplies the sort screen's layout, loads no data and turns swipe-back off.
 */
package com.js.movie.ui;

import com.app.movie.R;

public class SortActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}

/*
 * Supplies the layout and the loading, failed and end child ids that the adapter library's
 * LoadMoreView switches between, and rewrites the prompt text on each bind.
 */
package com.yf.soybean.widget;

import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.util.NetworkUtils2;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.yf.soybean.R;
import com.yf.soybean.GlobalFlags;

/**
 * 上拉加载更多尾部视图
 */

public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // This check runs on every bind, not only after a failure: with a network the prompt reads
        // load_failed, and without one it reads network_error_pop.
        boolean connect = NetworkUtils2.isNetworkAvailable(GlobalFlags.getContext());
        if (connect) {
            holder.setText(R.id.tv_prompt, R.string.load_failed);
        } else {
            holder.setText(R.id.tv_prompt, R.string.network_error_pop);
        }
    }

}

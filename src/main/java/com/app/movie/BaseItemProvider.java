package com.app.movie;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BaseItemProvider<br/>
 * 多类型列表的一种行：布局与类型号，以及可选的局部刷新钩子<br/>
 */

public abstract class BaseItemProvider<T, V extends BaseViewHolder>
        extends com.chad.library.adapter.base.provider.BaseItemProvider<T, V> {

    public abstract int getLayoutId();

    /**
     * The view type this provider binds; the adapter's getViewType must give the same number.
     */
    public abstract int getItemType();

    @Override
    public int viewType() {
        return getItemType();
    }

    @Override
    public int layout() {
        return getLayoutId();
    }

    public void convertPayloads(V helper, T data, int position) {
    }

    public boolean hasPayloadChange(V helper, T data, int position) {
        return false;
    }
}

package com.app.movie;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;

public class HomeEmptyAdapter extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.soybean_item_home_page_empty;
    }

    @Override
    public int getItemType() {
        // View type 8 marks the empty home-page row.
        return 8;
    }

    @Override
    public void convert(BaseViewHolder holder, SoybeanContentInfoPlus data, int position) {
    }


    /**
     * The ListItem hooks do nothing, because the empty row has nothing to activate or deactivate.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {

    }

    @Override
    public void deactivate(View currentView, int position) {

    }
}

package com.app.movie;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanCommentInfo;

public class NewestCommentAdapter extends BaseItemProvider<SoybeanCommentInfo, BaseViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.soybean_item_comment_newest;
    }

    @Override
    public int getItemType() {
        // Shares view type 1 with SimpleCommentAdapter, so the type alone cannot tell them apart.
        return 1;
    }

    /**
     * Binds nothing; the row shows the layout as inflated.
     */
    @Override
    public void convert(BaseViewHolder holder, SoybeanCommentInfo data, int position) {
    }
}

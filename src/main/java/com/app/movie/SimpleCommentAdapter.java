package com.app.movie;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanCommentInfo;

public class SimpleCommentAdapter extends BaseItemProvider<SoybeanCommentInfo, BaseViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.soybean_item_comment_22;
    }

    @Override
    public int getItemType() {
        // Uses the same view type 1 as NewestCommentAdapter.
        return 1;
    }

    /**
     * Binds no data; the row shows the layout as inflated.
     */
    @Override
    public void convert(BaseViewHolder holder, SoybeanCommentInfo data, int position) {
    }

}

package com.app.movie;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanCommentInfo;

public class CommentAndReplyAdapter extends BaseItemProvider<SoybeanCommentInfo, BaseViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.soybean_item_comment_and_reply;
    }

    @Override
    public void convert(BaseViewHolder holder, SoybeanCommentInfo data, int position) {
        // getOriginComment() must not be null here, or binding a comment with no origin throws.
        holder.setText(R.id.comment_origin_nickname_view, data.getOriginComment().getNickname());
        holder.setText(R.id.comment_origin_content_view, data.getOriginComment().getContent());
        holder.addOnClickListener(R.id.comment_origin_layout);
        LinearLayout layout = holder.getView(R.id.comment_origin_layout);
        // The lookup may return null, and the background is set only when the layout exists.
        if (layout != null) {
            // A new background drawable is created on every bind.
            layout.setBackground(new CommentOriginBackgroundDrawable(mContext));
        }
    }

    @Override
    public int getItemType() {
        return 2;
    }
}

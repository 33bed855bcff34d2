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
        holder.ʻ(R.id.comment_origin_nickname_view, data.getOriginComment().getNickname());
        holder.ʻ(R.id.comment_origin_content_view, data.getOriginComment().getContent());
        holder.ʻ(R.id.comment_origin_layout);
        LinearLayout layout = holder.ʼ(R.id.comment_origin_layout);
        // The lookup may return null, and the background is set only when the layout exists.
        if (layout != null) {
            // A new background drawable is created on every bind.
            layout.setBackground(new CommentBackground(context));
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}

/*
 * Binds a comment row that quotes the comment it replies to: the nickname and text come from the
 * item's origin comment, and the quoted block is made clickable and gets its own background
 * drawable.
 */
package com.app.movie;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanCommentInfo;

public class CommentOriginItem extends BaseItemProvider<SoybeanCommentInfo, BaseViewHolder> {

  @Override
  public int getLayoutId() {
    return R.layout.soybean_item_comment_23;
  }

  @Override
  public void convert(BaseViewHolder helper, SoybeanCommentInfo item, int position) {
    helper.setText(R.id.comment_origin_nickname_view, item.getOriginComment().getNickname());
    helper.setText(R.id.comment_origin_content_view, item.getOriginComment().getContent());

    // Taps on the quoted block are routed to the adapter's child-click listener.
    helper.addOnClickListener(R.id.comment_origin_layout);

    // A new background drawable is created on every bind; the null check leaves layouts without
    // this view untouched.
    LinearLayout info = helper.getView(R.id.comment_origin_layout);
    if (info != null) {
      info.setBackground(new CommentOriginBackgroundDrawable(mContext));
    }

  }

  @Override
  public int getItemType() {
    return 2;
  }

}

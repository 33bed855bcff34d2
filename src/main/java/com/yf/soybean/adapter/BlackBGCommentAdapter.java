/*
 * Binds comments shown on a black background, choosing one of two item providers from each
 * comment's type. The shared convert step loads the avatar and fills the name, content, time and
 * praise count. It also wires the praise control to route an action for the content that owns the
 * comments.
 */
package com.yf.soybean.adapter;

import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.app.movie.ActionRouter;
import com.app.movie.ClickFilter;
import com.app.movie.CommentAndReplyAdapter;
import com.app.movie.NewestCommentAdapter;
import com.app.movie.NumberFormatter;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.joooonho.SelectableRoundedImageView;

/**
 * 黑色背景上的评论区
 */
public class BlackBGCommentAdapter extends MultipleItemRvAdapter<SoybeanCommentInfo, BaseViewHolder> {

    /**
     * Content passed to the router on praise taps; it can be replaced through setContentInfo.
     */
    private SoybeanContentInfoPlus contentInfo;

    private NewestCommentAdapter firstBinder;

    private CommentAndReplyAdapter secondBinder;

    /**
     * The list starts with no data; finishInitialize registers the item providers, so view types
     * resolve once construction ends.
     */
    public BlackBGCommentAdapter(SoybeanContentInfoPlus contentInfo) {
        super(null);
        this.contentInfo = contentInfo;
        finishInitialize();
    }

    @Override
    protected int getViewType(SoybeanCommentInfo commentInfo) {
        return commentInfo.getTypeInt();
    }

    @Override
    public void registerItemProvider() {
        firstBinder = new NewestCommentAdapter();
        secondBinder = new CommentAndReplyAdapter();
        mProviderDelegate.registerProvider(firstBinder);
        mProviderDelegate.registerProvider(secondBinder);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoybeanCommentInfo comment) {
        super.convert(helper, comment);
        // Placeholder and error share the default avatar; no crop is applied, and the image goes
        // into a SelectableRoundedImageView.
        RequestOptions options = new RequestOptions().
                placeholder(R.drawable.qy_drawable_avatar_default).
                error(R.drawable.qy_drawable_avatar_default);
        com.bumptech.glide.Glide.
                with(mContext).
                load(comment.getAvatar()).
                apply(options).
                into((SelectableRoundedImageView) helper.getView(R.id.comment_avatar_view));
        helper.setText(R.id.comment_nickname_view, comment.getNickname());
        LinearLayout praiseTrigger =
                helper.getView(R.id.comment_praise_layout);
        // Selected only when the praise tag equals 1; any other value shows the unpraised state.
        praiseTrigger.setSelected(comment.getPraiseTagInt() == 1);
        helper.setText(R.id.comment_content_view, comment.getContent());
        helper.setText(R.id.comment_extra_time_view, comment.getTime());
        String praiseResult = NumberFormatter.format(comment.getPraiseCountInt(),
                "0", false, false, 1000, 1, "K");
        helper.setText(R.id.comment_praise_hint, praiseResult);
        helper.addOnClickListener(R.id.comment_praise_layout);
        praiseTrigger.setOnClickListener(v -> {
            // Rapid repeat taps are discarded before routing.
            if (ClickFilter.isFastClick()) {
                return;
            }
            // Action code 2 is routed with the adapter's content, not with the tapped comment.
            ActionRouter.
                    getInstance().
                    route(mContext, 2, contentInfo);
        });
    }

    /**
     * The click lambdas read this field at tap time, so rows that are already bound also route
     * with the new content.
     */
    public void setContentInfo(SoybeanContentInfoPlus contentInfo) {
        this.contentInfo = contentInfo;
    }
}

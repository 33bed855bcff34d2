/*
 * Binds the comment list with two item providers chosen by comment type. Every row also gets a
 * circular avatar, name, content, time and praise count. Tapping the praise control routes action
 * 3 for the content these comments belong to.
 */
package com.yf.soybean.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.app.movie.ActionRouter;
import com.app.movie.ClickFilter;
import com.app.movie.CommentOriginItem;
import com.app.movie.NumberFormatter;
import com.app.movie.SimpleCommentAdapter;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

public class CommentAdapter extends MultipleItemRvAdapter<SoybeanCommentInfo, BaseViewHolder> {

    /**
     * Set only in the constructor and read by the praise click lambda when tapped.
     */
    private SoybeanContentInfoPlus contentInfo;

    private CommentOriginItem firstBinder;

    private SimpleCommentAdapter secondBinder;

    /**
     * Null data makes the list start empty; finishInitialize registers the two providers below.
     */
    public CommentAdapter(SoybeanContentInfoPlus contentInfo) {
        super(null);
        this.contentInfo = contentInfo;
        finishInitialize();
    }

    @Override
    protected int getViewType(SoybeanCommentInfo commentInfo) {
        // The comment's integer type chooses between the origin-item and simple-comment providers.
        return commentInfo.getTypeInt();
    }

    @Override
    public void registerItemProvider() {
        firstBinder = new CommentOriginItem();
        secondBinder = new SimpleCommentAdapter();

        mProviderDelegate.registerProvider(firstBinder);
        mProviderDelegate.registerProvider(secondBinder);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoybeanCommentInfo comment) {
        super.convert(helper, comment);
        // circleCrop makes the avatar round inside a plain ImageView; placeholder and error use
        // the same default image.
        RequestOptions options = new RequestOptions().
                placeholder(R.drawable.qy_drawable_avatar_default).
                error(R.drawable.qy_drawable_avatar_default).
                circleCrop();
        com.bumptech.glide.Glide.
                with(mContext).
                load(comment.getAvatar()).
                apply(options).
                into((ImageView) helper.getView(R.id.comment_avatar_view));
        helper.setText(R.id.comment_nickname_view, comment.getNickname());
        LinearLayout praiseTrigger =
                helper.getView(R.id.comment_praise_layout);
        // Praise tag 1 selects the control; 0 or any other value leaves it unselected.
        praiseTrigger.setSelected(comment.getPraiseTagInt() == 1);
        helper.setText(R.id.comment_content_view, comment.getContent());
        helper.setText(R.id.comment_extra_time_view, comment.getTime());
        String praiseResult = NumberFormatter.format(comment.getPraiseCountInt(),
                "0", false, false, 1000, 1, "K");
        helper.setText(R.id.comment_praise_hint, praiseResult);
        helper.addOnClickListener(R.id.comment_praise_layout);
        praiseTrigger.setOnClickListener(v -> {
            // Taps that come too quickly after the previous one are ignored.
            if (ClickFilter.isFastClick()) {
                return;
            }
            // Action 3 uses the content held by the adapter rather than the comment in this row.
            ActionRouter.
                    getInstance().
                    route(mContext, 3, contentInfo);
        });
    }

}

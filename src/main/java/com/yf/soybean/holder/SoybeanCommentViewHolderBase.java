/*
 * Abstract base for list item holders that render a comment: findViews looks up the author,
 * content, time, praise and quoted-original widgets once, and subclasses then fill them during
 * binding through the protected setters and loadAvatar. Each setter silently skips when its widget
 * is absent from the inflated layout, so one base serves layouts that omit some views. The content
 * stored by setContentInfo is the shared state read when the praise area is clicked. That click
 * routes the content through ActionRouter with action code 11, so set the content before the item
 * can be clicked, or the route receives null.
 */
package com.yf.soybean.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.ActionRouter;
import com.app.movie.OriginBackgroundDrawable;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.listenter.ViewClickListener;

public abstract class SoybeanCommentViewHolderBase extends LocalRecyclerViewHolderPlus<SoybeanCommentInfo> {

    private TextView extraTimeView;
    private TextView contentView;
    private TextView nicknameView;
    private ImageView avatarView;
    private LinearLayout praiseLayout;
    private TextView praiseHint;
    private SoybeanContentInfoPlus contentInfo;
    private LinearLayout originLayout;
    private TextView originContentView;
    private TextView originNicknameView;


    public SoybeanCommentViewHolderBase(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        // This only takes effect when originLayout is already non-null at this point, that is,
        // when findViews ran during the superclass constructor; otherwise the origin area keeps
        // its layout background.
        initOriginLayoutBackground();
    }

    @Override
    public void findViews() {
        super.findViews();
        // With no item view there is nothing to look up, so every field stays null and every
        // setter below becomes a no-op.
        if (itemView == null) {
            return;
        }
        originNicknameView = itemView.findViewById(R.id.comment_origin_nickname_view);
        originContentView = itemView.findViewById(R.id.comment_origin_content_view);
        extraTimeView = itemView.findViewById(R.id.comment_extra_time_view);
        praiseLayout = itemView.findViewById(R.id.comment_praise_layout);
        originLayout = itemView.findViewById(R.id.comment_origin_layout);
        nicknameView = itemView.findViewById(R.id.comment_nickname_view);
        contentView = itemView.findViewById(R.id.comment_content_view);
        avatarView = itemView.findViewById(R.id.comment_avatar_view);
        praiseHint = itemView.findViewById(R.id.comment_praise_hint);
        // The listener is attached once here, not on each bind. It calls getContentInfo at click
        // time, so it sees whatever content was set last.
        if (null != praiseLayout) {
            praiseLayout.setOnClickListener(new PraiseClickListener());
        }
    }

    protected void loadAvatar(String avatar) {
        if (avatarView != null) {
            // A blank or whitespace-only URL skips Glide and shows the default avatar directly.
            // For a real URL the same drawable serves as the placeholder while loading and as the
            // error image, and the result is cropped to a circle.
            if (avatar != null && avatar.trim().length() > 0) {
                int placeholderId = R.drawable.qy_drawable_avatar_default;
                RequestOptions options = new RequestOptions()
                        .error(placeholderId)
                        .placeholder(placeholderId)
                        .circleCrop();
                Glide.with(getContext()).load(avatar).apply(options).into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.qy_drawable_avatar_default);
            }
        }
    }

    protected void setExtraTime(String timeExtra){
        if (extraTimeView != null) {
            extraTimeView.setText(timeExtra);
        }
    }

    protected void setContent(String contentText) {
        if (contentView != null) {
            contentView.setText(contentText);
        }
    }

    protected void setOriginContent(String originContentText) {
        if (originContentView != null) {
            originContentView.setText(originContentText);
        }
    }

    protected void setNickname(String nicknameText) {
        if (nicknameView != null) {
            nicknameView.setText(nicknameText);
        }
    }

    protected void setOriginNickname(String originNicknameText) {
        if (originNicknameView != null) {
            originNicknameView.setText(originNicknameText);
        }
    }


    protected void setPraised(boolean isPraised){
        if (praiseLayout != null) {
            // Praise is shown through the layout's selected state, not by swapping resources here.
            praiseLayout.setSelected(isPraised);
        }
    }

    protected void setPraiseCount(int count){
        if (praiseHint != null) {
            // The count is converted to text because setText(int) would treat the number as a
            // string resource id; for example, 12 displays as "12".
            praiseHint.setText(String.valueOf(count));
        }
    }

    public void setContentInfo(SoybeanContentInfoPlus contentInfo) {
        this.contentInfo = contentInfo;
    }

    protected SoybeanContentInfoPlus getContentInfo(){
        return contentInfo;
    }

    private class PraiseClickListener extends ViewClickListener{
        @Override
        protected void onViewClick(View v) {
            SoybeanContentInfoPlus content = SoybeanCommentViewHolderBase.this.getContentInfo();
            ActionRouter.getInstance().route(SoybeanCommentViewHolderBase.this.getContext(), 11, content);
        }
    }

    private void initOriginLayoutBackground() {
        if(originLayout != null){
            OriginBackgroundDrawable drawable = new OriginBackgroundDrawable(getContext());
            originLayout.setBackground(drawable);
        }
    }

}

/*
 * Opens a CommentDeletePopWindow for the comment held by a VideoDesActivity.CommentHolder,
 * anchored at the tapped view, and wires in CommentDeleteCallback to handle its onDeleted result.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.widget.pop.CommentDeletePopWindow;

/**
 * 评论点击删除
 */
class CommentDeleteClickListener implements View.OnClickListener {

    final VideoDesActivity.CommentHolder holder;

    CommentDeleteClickListener(VideoDesActivity.CommentHolder commentHolder) {
        holder = commentHolder;
    }

    @Override
    public void onClick(View view) {
        // The holder's current adapter position is stored on the comment before the popup is
        // built, because the popup receives only the comment object.
        holder.comment.setPosition(holder.getAdapterPosition());
        CommentDeletePopWindow commentDeletePopWindow = new CommentDeletePopWindow(holder.activity.context, holder.comment);
        commentDeletePopWindow.setListener(new CommentDeleteCallback(this));
        commentDeletePopWindow.show(view);
    }
}

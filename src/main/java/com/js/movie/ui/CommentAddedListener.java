/*
 * When the comment popup reports a sent comment, inserts it at the head of the activity's comment
 * list, creating the list if it is absent. It then refreshes the adapter and scrolls to position 0
 * so the new entry is visible.
 */
package com.js.movie.ui;

import com.js.movie.bean.CommentInfo;
import com.js.movie.widget.pop.CommentPopupWindow;

import java.util.ArrayList;

class CommentAddedListener implements CommentPopupWindow.CommentCallback {
    final VideoDesActivity activity;

    CommentAddedListener( VideoDesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCommentSent(CommentInfo info) {
        if (activity.comments == null) {
            activity.comments = new ArrayList<>();
        }
        activity.comments.add(0, info);
        activity.commentAdapter.notifyDataSetChanged();
        activity.rcy_comments.scrollToPosition(0);
    }
}

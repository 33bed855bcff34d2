/*
 * Receives the delete popup's result and removes the matching comment from VideoDesActivity's
 * comment list, then redraws the comment adapter.
 */
package com.js.movie.ui;

import com.js.movie.widget.pop.CommentDeletePopWindow;

class CommentDeleteCallback implements CommentDeletePopWindow.DeleteCallback {

    final CommentDeleteClickListener parent;

    CommentDeleteCallback(CommentDeleteClickListener commentDeleteClickListener) {
        parent = commentDeleteClickListener;
    }

    @Override
    public void onDeleted(int position) {
        // The position is shifted down by one before indexing comments, so position 3 removes
        // index 2; the size check skips positions past the end of the list.
        position -= 1;
        if (parent.holder.activity.comments.size()>position) {
            parent.holder.activity.comments.remove(position);
            parent.holder.activity.commentAdapter.notifyDataSetChanged();
        }
    }
}

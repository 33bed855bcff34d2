/*
 * Binds ArticleCommentPop to its layout. The input and commit views are resolved from source into
 * the target's fields, and the commit view also gets a click listener. unbind clears both fields
 * and detaches that listener.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class ArticleCommentPop_ViewBinding implements Unbinder {
    private ArticleCommentPop target;

    private View commitView;

    @UiThread
    public ArticleCommentPop_ViewBinding(final ArticleCommentPop target, View source) {
        this.target = target;

        target.mArticleCommentInput = Utils.findRequiredViewAsType(source, R.id.pop_article_comment_input, "field 'mArticleCommentInput'", EditText.class);
        // The commit view is fetched once as a plain View, cast to TextView for the field, and
        // kept in commitView so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.pop_article_comment_commit, "field 'mArticleCommentCommit' and method 'onCommitClick'");
        target.mArticleCommentCommit = Utils.castView(view, R.id.pop_article_comment_commit, "field 'mArticleCommentCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new CommitClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ArticleCommentPop target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mArticleCommentInput = null;
        target.mArticleCommentCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}

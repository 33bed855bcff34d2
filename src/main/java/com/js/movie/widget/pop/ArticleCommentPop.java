/*
 * Comment-input popup whose commit button marks the comment as committed and then dismisses. The
 * four show overrides here have empty bodies, so calls through these signatures display nothing.
 */
package com.js.movie.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.js.movie.R;

public class ArticleCommentPop extends BasePopupWindow2 {
    @BindView(R.id.pop_article_comment_input)
    EditText mArticleCommentInput;
    @BindView(R.id.pop_article_comment_commit)
    TextView mArticleCommentCommit;




    /**
     * Set true only by onCommitClick, just before dismiss; nothing here resets it to false.
     */
    private boolean committed;

    protected ArticleCommentPop() {
        super(null);
    }


    private void setCommitted(boolean committed) {
        this.committed = committed;
    }

    @Override
    @Deprecated
    public void showAsDropDown(View anchor) {
    }

    @Override
    @Deprecated
    public void showAsDropDown(View anchor, int xoff, int yoff) {
    }

    @Override
    @Deprecated
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
    }

    @Override
    @Deprecated
    public void showAtLocation(View parent, int gravity, int x, int y) {
    }





    @OnClick(R.id.pop_article_comment_commit)
    public void onCommitClick(View view) {
        // The flag is set before dismiss so that a dismiss listener run by the dismissal already
        // sees the committed state.
        setCommitted(true);
        dismiss();
    }


}

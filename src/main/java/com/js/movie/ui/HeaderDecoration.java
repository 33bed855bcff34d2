package com.js.movie.ui;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows the author's avatar and nickname in the top bar once the profile header has scrolled up
 * by the given distance, and hides them again when it comes back.
 */
class HeaderDecoration extends RecyclerView.ItemDecoration {
    final IssueMessageActivity activity;
    final float headVerticalTranslation;

    HeaderDecoration(IssueMessageActivity activity, float headVerticalTranslation) {
        this.activity = activity;
        this.headVerticalTranslation = headVerticalTranslation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // getHeaderOffset reads the first visible row, so an empty list is left alone.
        if (parent.getChildCount() == 0) {
            return;
        }
        int visibility = activity.getHeaderOffset() >= headVerticalTranslation ? View.VISIBLE : View.INVISIBLE;
        if (activity.mIvContentAvatar.getVisibility() != visibility) {
            activity.mIvContentAvatar.setVisibility(visibility);
            activity.mTvIssueNickName.setVisibility(visibility);
        }
    }
}

package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BottomDecoration extends RecyclerView.ItemDecoration {
    final IssueMessageActivity activity;

    BottomDecoration(IssueMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The last row gets the top bar's height below it, so it can scroll clear of the bar.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom += activity.mRlTopBar.getHeight();
        }
    }
}

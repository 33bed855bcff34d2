package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class IssueListDecoration extends RecyclerView.ItemDecoration {
    final IssueMessageActivity activity;

    IssueListDecoration(IssueMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The profile header (position 0) sits flush; each video below it is 8dp from the next.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(0, 0, 0, DeviceUtils.dp2px(view.getContext(), 8.0f));
        }
    }
}

package com.js.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

/**
 * 选集格子的间距
 */
class EpisodeSpacingDecoration extends RecyclerView.ItemDecoration {
    final EpisodeFragment fragment;

    EpisodeSpacingDecoration(EpisodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DeviceUtils.dp2px(fragment.getContext(), 4);
        outRect.set(space, space, space, space);
    }
}

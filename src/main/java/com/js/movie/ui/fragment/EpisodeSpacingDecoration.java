package com.js.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class EpisodeSpacingDecoration extends RecyclerView.ItemDecoration {
  final EpisodeFragment fragment;

  EpisodeSpacingDecoration(EpisodeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Each episode cell gets 4dp on every side, so neighbours sit 8dp apart.
    int space = DeviceUtils.dp2px(view.getContext(), 4.0f);
    outRect.set(space, space, space, space);
  }
}

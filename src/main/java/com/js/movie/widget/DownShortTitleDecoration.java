package com.js.movie.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class DownShortTitleDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Episode numbers sit in a grid with 4dp around each cell, 8dp between neighbours.
    int space = DeviceUtils.dp2px(view.getContext(), 4.0f);
    outRect.set(space, space, space, space);
  }
}

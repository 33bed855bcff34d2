package com.js.movie.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class DownLongTitleDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // One long-title episode per row, 8dp apart.
    outRect.set(0, 0, 0, DeviceUtils.dp2px(view.getContext(), 8.0f));
  }
}

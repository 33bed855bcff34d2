package com.js.movie.widget.pop;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class GuessYouLikeItemDecoration extends RecyclerView.ItemDecoration {
  final GuessYouLikeWindow window;

  GuessYouLikeItemDecoration(GuessYouLikeWindow window) {
    this.window = window;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    // Sets only the right offset to 2dp, converted with window.context, so items get a gap between
    // them while the other sides keep what the base class set.
    outRect.right = DeviceUtils.dp2px(window.context, 2.0F);
  }
}

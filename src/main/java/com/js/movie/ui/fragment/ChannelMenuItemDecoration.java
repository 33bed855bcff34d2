/*
 * Adds vertical spacing to a RecyclerView laid out in rows of four: adapter positions 0 to 3 get a
 * 12dp top offset, positions in the final row get an 8dp bottom offset, and the rest keep the
 * default offsets.
 */
package com.js.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class ChannelMenuItemDecoration extends RecyclerView.ItemDecoration {
  final ChannelMenuFragment fragment;

  ChannelMenuItemDecoration(ChannelMenuFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int count = state.getItemCount();
    int pos = parent.getChildAdapterPosition(view);
    // four items per row: space above the first row, below the last row
    if (pos < 4) {
      outRect.set(0, DeviceUtils.dp2px(view.getContext(), 12.0f), 0, 0);
    } else if (pos >= (count - 1) / 4 * 4) {
      outRect.set(0, 0, 0, DeviceUtils.dp2px(view.getContext(), 8.0f));
    }
  }
}

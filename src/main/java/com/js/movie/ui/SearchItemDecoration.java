/*
 * Gives every search list item the same 2dp inset on all four sides, converted through
 * DeviceUtils.dp2px, so neighbouring items end up 4dp apart.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class SearchItemDecoration extends RecyclerView.ItemDecoration {
  final SearchActivity activity;

  SearchItemDecoration(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView parent,
      RecyclerView.State state) {
    rect.set(DeviceUtils.dp2px(view.getContext(), 2.0F), DeviceUtils.dp2px(view.getContext(), 2.0F),
        DeviceUtils.dp2px(view.getContext(), 2.0F), DeviceUtils.dp2px(view.getContext(), 2.0F));
  }
}

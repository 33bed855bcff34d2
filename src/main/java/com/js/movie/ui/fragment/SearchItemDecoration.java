/*
 * Gives every search-result item the same margins: 12dp left and right, and 6dp top and bottom.
 * Each value is converted to pixels through the item view's context on every call.
 */
package com.js.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtils;

class SearchItemDecoration extends RecyclerView.ItemDecoration {
  final SearchFragment fragment;

  SearchItemDecoration(SearchFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    outRect.left = DeviceUtils.dp2px(view.getContext(), 12.0f);
    outRect.right = DeviceUtils.dp2px(view.getContext(), 12.0f);
    // Neighbouring items each add 6dp, so two rows end up 12dp apart, which matches the side
    // margins.
    outRect.top = DeviceUtils.dp2px(view.getContext(), 6.0f);
    outRect.bottom = DeviceUtils.dp2px(view.getContext(), 6.0f);
  }
}

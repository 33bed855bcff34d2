/*
 * Tells the live grid how many columns each row spans, based on the adapter's view type.
 */
package com.js.movie.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

class LiveSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final LiveFragment.LiveAdapter adapter;

  final GridLayoutManager manager;

  LiveSpanSizeLookup(LiveFragment.LiveAdapter adapter, GridLayoutManager manager) {
    this.adapter = adapter;
    this.manager = manager;
  }

  @Override
  public int getSpanSize(int position) {
    // Type 0 and unknown types take one span and type 1 takes the whole row. Types 2 to 4 take two
    // spans, so with a span count of 4, two such rows share a line.
    switch (adapter.getItemViewType(position)) {
      case 0:
        return 1;
      case 1:
        return manager.getSpanCount();
      case 2:
      case 3:
      case 4:
        return 2;
      default:
        return 1;
    }
  }
}

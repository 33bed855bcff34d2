/*
 * Butter Knife debounced click handler for one video row. It passes the clicked view to that row
 * holder's goWebPage, so each row handles its own tap.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoViewHolderClickListener extends DebouncingOnClickListener {
  final VideoSortFragment$VideoViewHolder_ViewBinding binding;
  final VideoSortFragment.VideoViewHolder holder;

  VideoViewHolderClickListener(
      VideoSortFragment$VideoViewHolder_ViewBinding binding,
      VideoSortFragment.VideoViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.goWebPage(view);
  }
}

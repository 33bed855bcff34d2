/*
 * Debounced click listener for a history row in MyFragment that forwards each accepted click to
 * the row holder's goWebPage.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebPageClickListener extends DebouncingOnClickListener {
  final MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding;

  final MyFragment.HistoryAdapter.HViewHolder holder;

  WebPageClickListener(MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding, MyFragment.HistoryAdapter.HViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.goWebPage();
  }
}

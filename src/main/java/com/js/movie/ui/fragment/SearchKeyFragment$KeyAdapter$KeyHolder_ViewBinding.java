/*
 * Binds a keyword row: the constructor fills the holder's mTitle from the row view, throwing if
 * title is missing or is not a TextView, and unbind nulls mTitle and its own holder reference,
 * throwing on a repeated call.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SearchKeyFragment$KeyAdapter$KeyHolder_ViewBinding implements Unbinder {
  private SearchKeyFragment.KeyAdapter.KeyHolder holder;

  @UiThread
  public SearchKeyFragment$KeyAdapter$KeyHolder_ViewBinding(SearchKeyFragment.KeyAdapter.KeyHolder holder,
       final View view) {
    this.holder = holder;
    holder.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchKeyFragment.KeyAdapter.KeyHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails fast.
    this.holder = null;

    holder.mTitle = null;

  }
}

/*
 * Binds the search-result ad row: the constructor stores the holder and fills its mSearchResultAds
 * field from the row view, and unbind nulls that field and the holder reference, throwing if
 * called a second time.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SearchFragment$VideoAdapter$AdsHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.AdsHolder holder;

  @UiThread
  public SearchFragment$VideoAdapter$AdsHolder_ViewBinding(SearchFragment.VideoAdapter.AdsHolder holder,
      View view) {
    this.holder = holder;
    // Throws if the row lacks rl_search_result_ads or that view is not a RelativeLayout.
    holder.mSearchResultAds = Utils.findRequiredViewAsType(view, R.id.rl_search_result_ads, "field 'mSearchResultAds'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchFragment.VideoAdapter.AdsHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mSearchResultAds = null;
  }
}

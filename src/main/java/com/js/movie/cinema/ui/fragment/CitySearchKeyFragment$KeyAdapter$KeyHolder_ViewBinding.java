/*
 * Fills KeyHolder's mTitle from the row view's title id when ButterKnife.bind runs in the holder's
 * constructor, and nulls it again in unbind. Calling unbind twice throws IllegalStateException.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class CitySearchKeyFragment$KeyAdapter$KeyHolder_ViewBinding implements Unbinder {
  private CitySearchKeyFragment.KeyAdapter.KeyHolder target;

  @UiThread
  public CitySearchKeyFragment$KeyAdapter$KeyHolder_ViewBinding(CitySearchKeyFragment.KeyAdapter.KeyHolder target,
      View source) {
    this.target = target;

    // The required lookup fails with the quoted field name when the row layout has no title view.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchKeyFragment.KeyAdapter.KeyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind hit the check above.
    this.target = null;

    target.mTitle = null;
  }
}

/*
 * Fills the title and dot TextView fields of a search title row holder from its item view in the
 * constructor, and nulls them again in unbind(), which throws if called a second time.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SearchActivity$VideoAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SearchActivity.VideoAdapter.TitleHolder target;

  @UiThread
  public SearchActivity$VideoAdapter$TitleHolder_ViewBinding(
      SearchActivity.VideoAdapter.TitleHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from source or the view found
    // there is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'mDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.VideoAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDot = null;
  }
}

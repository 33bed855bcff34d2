/*
 * Binds the adapter footer holder's text view by id and clears it again in unbind, which throws if
 * called a second time.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SubjectFragment$SubjectAdapter$MoreHolder_ViewBinding implements Unbinder {
  private SubjectFragment.SubjectAdapter.MoreHolder target;

  @UiThread
  public SubjectFragment$SubjectAdapter$MoreHolder_ViewBinding(
          SubjectFragment.SubjectAdapter.MoreHolder target, View source) {
    this.target = target;

    // This throws if fg_home_item_more_text is missing from the item layout or is not a TextView.
    target.mMore = Utils.findRequiredViewAsType(source, R.id.fg_home_item_more_text, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.SubjectAdapter.MoreHolder target = this.target;
    // This guard must run first, so a repeated unbind fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
  }
}

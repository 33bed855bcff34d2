/*
 * Fills SpecialFragment's list, nested refresh layout and hint text fields from its view and nulls
 * them in unbind; the binding keeps a reference to the fragment until then.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coder.mario.nested.refresh.NestedRefreshLayout;
import com.js.movie.R;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  @UiThread
  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the view is missing or of another type, naming the field
    // in the message.
    target.mRvSpecial = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'mRvSpecial'", RecyclerView.class);
    target.mSwipeSpecial = Utils.findRequiredViewAsType(source, R.id.swipe_special, "field 'mSwipeSpecial'", NestedRefreshLayout.class);
    target.mTvShowHint = Utils.findRequiredViewAsType(source, R.id.tv_show_hint, "field 'mTvShowHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFragment target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSpecial = null;
    target.mSwipeSpecial = null;
    target.mTvShowHint = null;
  }
}

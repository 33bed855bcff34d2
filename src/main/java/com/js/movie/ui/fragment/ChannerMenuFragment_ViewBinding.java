/*
 * Assigns the menu's recycler view and routes taps on the toolbar arrow to onBack, which dismisses
 * the menu. unbind clears the field and detaches the click listener.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class ChannerMenuFragment_ViewBinding implements Unbinder {
  private ChannerMenuFragment target;

  private View backView;

  @UiThread
  public ChannerMenuFragment_ViewBinding(final ChannerMenuFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.menu_recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps leads to a single
    // onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannerMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;

    // The click listener is removed as well, so the arrow view no longer calls back into the
    // fragment after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}

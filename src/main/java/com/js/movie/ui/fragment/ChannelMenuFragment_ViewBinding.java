/*
 * ButterKnife binding for the channel menu dialog. It fills the grid's RecyclerView field and
 * sends clicks on the toolbar arrow and the exit button to onBack through debouncing listeners.
 * Both clicked views are kept so unbind can detach their listeners. unbind also clears the field,
 * and it can run only once.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class ChannelMenuFragment_ViewBinding implements Unbinder {
  private ChannelMenuFragment target;

  /**
   * Kept only so unbind can remove its listener; the fragment has no field for this view.
   */
  private View viewToolBarArrow;

  private View viewMenuExit;

  @UiThread
  public ChannelMenuFragment_ViewBinding(final ChannelMenuFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks menu_recycle or that view is not a RecyclerView.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.menu_recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    viewToolBarArrow = view;
    // Debounced, so a quick double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_exit, "method 'onBack'");
    viewMenuExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMenuFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;

    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
    viewMenuExit.setOnClickListener(null);
    viewMenuExit = null;
  }
}

/*
 * Binds a TitleHolder's mTitle to the fg_rec_tab_title TextView in the source view and clears it
 * on unbind. The lookup throws when the layout lacks that view or it is not a TextView.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class LiveFragment$LiveAdapter$TitleHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.TitleHolder target;

  @UiThread
  public LiveFragment$LiveAdapter$TitleHolder_ViewBinding(
      LiveFragment.LiveAdapter.TitleHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_tab_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.TitleHolder target = this.target;
    // Unbinding is one-shot: once target is null, another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

/*
 * Binds EpisodeFragment's RecyclerView from its inflated layout when constructed and nulls it in
 * unbind; the binding holds the fragment until unbind, which can succeed only once.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class EpisodeFragment_ViewBinding implements Unbinder {
  private EpisodeFragment target;

  @UiThread
  public EpisodeFragment_ViewBinding(EpisodeFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}

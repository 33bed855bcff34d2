/*
 * Connects SearchActivity to its layout: seven views are found by id and written into the
 * activity's fields, and four views get click listener objects built from this binding and the
 * activity. The delete button is looked up once and serves both as the mDelete field and as a
 * click source. Views that only carry listeners are kept in fields so unbind() can remove those
 * listeners. unbind() then nulls every activity field and throws if the binding was already
 * cleared.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.SplitLineView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind() can call setOnClickListener(null) on it; the same holds for the three
   * fields below.
   */
  private View deleteView;

  private View deleteHistoryView;

  private View backView;

  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    // The description names both the field and the method because this single lookup serves both;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onDelete'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new SearchDeleteClickListener(this,target));
    target.mHistoryKeys = Utils.findRequiredViewAsType(source, R.id.recycle_keys, "field 'mHistoryKeys'", RecyclerView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", RelativeLayout.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.split_line, "field 'lineView'", SplitLineView.class);
    target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_history, "method 'onDeleteHistory'");
    deleteHistoryView = view;
    view.setOnClickListener(new SearchDeleteHistoryClickListener(this,target) );
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnBack'");
    backView = view;
    view.setOnClickListener(new SearchBackClickListener(this,target) );
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onSearch'");
    searchView = view;
    view.setOnClickListener(new SearchSubmitClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind() hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.mEditText = null;
    target.mDelete = null;
    target.mHistoryKeys = null;
    target.mHistoryLayout = null;
    target.lineView = null;
    target.mTvDeviceId = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

package com.js.movie.cinema.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.cinema.widget.LetterBarView;

/**
 * Binds the city picker's views and routes the back, cancel, delete and loading clicks.
 */
public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View backView;

  private View cancelView;

  private View deleteView;

  private View loadingView;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    backView = Utils.findRequiredView(source, R.id.back_layout, "method 'OnBack'");
    backView.setOnClickListener(new CitySelectBackListener(this, target));
    cancelView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelView.setOnClickListener(new CitySelectCancelListener(this, target));
    deleteView = Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage' and method 'onDelete'");
    target.deleteImage = Utils.castView(deleteView, R.id.delete_image, "field 'deleteImage'", ImageView.class);
    deleteView.setOnClickListener(new CitySelectDeleteListener(this, target));
    loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'll_loading'");
    target.mLoadingLayout = Utils.castView(loadingView, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    loadingView.setOnClickListener(new CitySelectLoadingListener(this, target));
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.letterBar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'letterBar'", LetterBarView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", FrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImage = null;
    target.mLoadingLayout = null;
    target.searchEt = null;
    target.recyclerView = null;
    target.letterBar = null;
    target.searchContent = null;
    target.mLoadingView = null;
    target.mErrorText = null;

    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}

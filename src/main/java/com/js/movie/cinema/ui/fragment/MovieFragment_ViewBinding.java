/*
 * Connects a MovieFragment to its layout. The constructor looks up each required view by id, casts
 * it, and stores it in the fragment's fields. It also puts debouncing click listeners on the city,
 * loading and search views, which call change_city, ll_loading and to_search. Those three
 * clickable views are also kept in fields here, so that unbind can remove their listeners. unbind
 * nulls the fragment's fields, clears the listeners, and may run only once.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class MovieFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MovieFragment target;

  private View view2131493029;

  private View view2131493599;

  private View view2131493880;

  @UiThread
  public MovieFragment_ViewBinding(final MovieFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The text names the field and
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.change_city_layout, "field 'changeCityLayout' and method 'change_city'");
    target.changeCityLayout = Utils.castView(view, R.id.change_city_layout, "field 'changeCityLayout'", LinearLayout.class);
    view2131493029 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // calls change_city once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_city(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cinema_home_rec_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cinema_rec_home_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'll_loading'");
    target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    view2131493599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_loading(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'to_search'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view2131493880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_search(p0);
      }
    });
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mErrorText = null;
    target.mLoadingLayout = null;
    target.cityTv = null;
    target.searchLayout = null;
    target.hintTv = null;
    target.changeCityLayout = null;

    // The listeners are removed so the views no longer hold references to this binding or to the
    // fragment.
    view2131493599.setOnClickListener(null);
    view2131493599 = null;
    view2131493880.setOnClickListener(null);
    view2131493880 = null;
    view2131493029.setOnClickListener(null);
    view2131493029 = null;
  }
}

/*
 * Binds CinemaFragment's views for Butter Knife. The constructor looks up each required view by id
 * in the source view, casts it and assigns it into the fragment's field. For the three clickable
 * views, it also attaches a listener built from this binding and the fragment. unbind reverses
 * this: it nulls every field and detaches those listeners, and a second call throws.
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
import butterknife.internal.Utils;

import com.app.movie.R;

public class CinemaFragment_ViewBinding implements Unbinder {
   /**
    * Cleared by unbind, so a null value marks this binding as already released.
    */
   private CinemaFragment target;
   /**
    * The three clickable views are kept here so unbind can remove their listeners.
    */
   private View changeCityView;
   private View loadingLayoutView;
   private View searchLayoutView;

   @UiThread
   public CinemaFragment_ViewBinding(final CinemaFragment target, View source) {
      this.target = target;
      // findRequiredView fails with this description when the id is missing from the layout.
      View view = Utils.findRequiredView(source, R.id.change_city_layout, "field \'changeCityLayout\' and method \'change_city\'");
      // castView fails with this description when the view found is not a LinearLayout.
      target.changeCityLayout = Utils.castView(view, R.id.change_city_layout, "field \'changeCityLayout\'", LinearLayout.class);
      this.changeCityView = view;
      view.setOnClickListener(new CinemaChangeCityClickListener(this, target));
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cinema_home_rec_recycle_view, "field \'mRecyclerView\'", RecyclerView.class);
      target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cinema_rec_home_swipe_refresh, "field \'mSwipeRefreshLayout\'", SwipeRefreshLayout.class);
      target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field \'mLoadingView\'", ImageView.class);
      target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field \'mErrorText\'", TextView.class);
      // The local variable view is reused for each clickable view, and each one is also stored in
      // its own field for unbind.
      view = Utils.findRequiredView(source, R.id.ll_loading, "field \'mLoadingLayout\' and method \'ll_loading\'");
      target.mLoadingLayout = Utils.castView(view, R.id.ll_loading, "field \'mLoadingLayout\'", LinearLayout.class);
      this.loadingLayoutView = view;
      view.setOnClickListener(new CinemaLoadingClickListener(this, target));
      target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field \'cityTv\'", TextView.class);
      view = Utils.findRequiredView(source, R.id.search_layout, "field \'searchLayout\' and method \'to_search\'");
      target.searchLayout = Utils.castView(view, R.id.search_layout, "field \'searchLayout\'", RelativeLayout.class);
      this.searchLayoutView = view;
      view.setOnClickListener(new CinemaSearchClickListener(this, target));
      target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field \'hintTv\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CinemaFragment target = this.target;
      if(target == null) {
         // Calling unbind a second time fails here instead of silently doing nothing.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.changeCityLayout = null;
         target.mRecyclerView = null;
         target.mSwipeRefreshLayout = null;
         target.mLoadingView = null;
         target.mErrorText = null;
         target.mLoadingLayout = null;
         target.cityTv = null;
         target.searchLayout = null;
         target.hintTv = null;
         // Detaching each listener drops its references to this binding and the fragment before
         // the stored view is released.
         this.changeCityView.setOnClickListener(null);
         this.changeCityView = null;
         this.loadingLayoutView.setOnClickListener(null);
         this.loadingLayoutView = null;
         this.searchLayoutView.setOnClickListener(null);
         this.searchLayoutView = null;
      }
   }
}

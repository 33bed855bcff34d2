/*
 * Shows the home list of cinemas for the chosen city, with pull to refresh, a loading and error
 * overlay, and entry points to city selection and cinema search. Loading is lazy: the first time
 * the fragment is both visible and resumed, loadData checks the network and requests the list
 * through CinemaApiManager. The response goes to CinemaHomeObserver on the main thread. Views are
 * bound in onCreateView and released in onDestroyView. The fragment listens on the EventBus for
 * city changes during the same window, and a city event updates the label, resets the overlay and
 * reloads.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.cinema.adapter.CinemaHomeAdapter;
import com.js.movie.cinema.bean.CinemaHomeInfo;
import com.js.movie.cinema.bean.CityEventInfo;
import com.js.movie.cinema.ui.CitySelectActivity;
import com.js.movie.cinema.ui.MovieSearchActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.CinemaApiManager;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.YJDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CinemaFragment extends BaseFragment {
   @Override
   protected void initView() {
      this.hintTv.setText(this.getString(R.string.search_cinema));
      this.mErrorText.setText(this.getString(R.string.per_load_data));
      // The overlay starts shown with its pre-load message, which is the same state onNetEvent
      // restores before it reloads.
      this.mLoadingLayout.setVisibility(View.VISIBLE);
      this.mSwipeRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.colorAccent));
      this.mSwipeRefreshLayout.setOnRefreshListener(new CinemaFragmentRefreshListener(this));
      // The loading image's background is animated only when it is an AnimationDrawable; any other
      // drawable stays static.
      Drawable animationDrawable = this.mLoadingView.getBackground();
      if(animationDrawable instanceof AnimationDrawable) {
         ((AnimationDrawable)animationDrawable).start();
      }

      // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal order
      // rather than reversed.
      this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
      this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
      YJDividerItemDecoration itemDecoration = new YJDividerItemDecoration(this.context, 1);
      itemDecoration.setDivider(this.getResources().getDrawable(R.drawable.ic_divider_translate_vectical_8dp));
      this.mRecyclerView.addItemDecoration(itemDecoration);
      this.cinemaAdapter = new CinemaHomeAdapter(this.getActivity(), this.cinemaHomeInfos);
      AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(this.cinemaAdapter) {
         // recyclerview-animators 1.1.0 does not pass on the row types of the adapter it wraps.
         @Override
         public int getItemViewType(int position) {
            return cinemaAdapter.getItemViewType(position);
         }
      };
      this.mRecyclerView.setAdapter(alphaAdapter);
      // A saved "sp_city" preference wins, and CitySelectActivity.defaultCity is shown when none
      // is stored.
      this.cityTv.setText(AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity));
   }

   @Override
   protected int getLayoutId() {
      return R.layout.cinema_fragment_movie;
   }

   /**
    * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
    */
   Unbinder unbinder;
   CinemaHomeAdapter cinemaAdapter;
   @BindView(R.id.change_city_layout)
   LinearLayout changeCityLayout;
   @BindView(R.id.cinema_home_rec_recycle_view)
   RecyclerView mRecyclerView;
   @BindView(R.id.cinema_rec_home_swipe_refresh)
   SwipeRefreshLayout mSwipeRefreshLayout;
   @BindView(R.id.iv_loading)
   ImageView mLoadingView;
   @BindView(R.id.tv_loading_name)
   TextView mErrorText;
   @BindView(R.id.ll_loading)
   LinearLayout mLoadingLayout;
   @BindView(R.id.city_tv)
   TextView cityTv;
   @BindView(R.id.search_layout)
   RelativeLayout searchLayout;
   @BindView(R.id.hint_tv)
   TextView hintTv;
   private Context context;
   /**
    * loadData sets this on every call, so after the first attempt neither onResume nor
    * setUserVisibleHint starts another load, even if that attempt failed.
    */
   private boolean dataLoaded = false;
   /**
    * Only loadData clears this. Together with dataLoaded, it limits the load triggered by
    * visibility to the first time.
    */
   private boolean needsLoad = true;
   /**
    * The list of rows handed to CinemaHomeAdapter in initView.
    */
   List<CinemaHomeInfo> cinemaHomeInfos = new ArrayList<>();

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Kept for the network checks and toasts in loadData and ll_loading.
      this.context = context;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      this.unbinder = ButterKnife.bind(this, view);
      // Registration lasts only as long as the binding, because onNetEvent writes to views that
      // unbind sets to null.
      EventBus.getDefault().register(this);
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.unbinder.unbind();
      EventBus.getDefault().unregister(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Covers the case where the visible hint arrived before resume: setUserVisibleHint then saw
      // isResumed() as false and skipped, so the load starts here instead.
      if(this.getUserVisibleHint()) {
         if(!this.isDataLoaded()) {
            this.loadData();
         }
      }
   }

   public boolean isDataLoaded() {
      return this.dataLoaded;
   }

   // Loads lazily the first time the fragment becomes visible while resumed.
   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if(isVisibleToUser && !this.dataLoaded && this.isResumed() && this.needsLoad) {
         this.dataLoaded = true;
         this.loadData();
      }

   }

   public void loadData() {
      // Both flags are set before the network check, so an offline attempt still counts as loaded.
      // A retry then comes from tapping the overlay or from a city event.
      this.needsLoad = false;
      this.dataLoaded = true;
      if(NetworkUtils2.isNetworkAvailable(this.context)) {
         this.requestCinemaList();
      } else {
         // These views can be null here once unbind has cleared them, so each write is guarded.
         if(this.mSwipeRefreshLayout != null) {
            this.mSwipeRefreshLayout.setRefreshing(false);
         }

         if(this.mLoadingLayout != null) {
            this.mErrorText.setText(this.getString(R.string.network_error_pop));
         }

         ToastUtils.show(this.context, "无法访问网络，请检查网络链接");
      }

   }

   private void requestCinemaList() {
      // The request runs on the io scheduler and results are delivered on the main thread, so
      // CinemaHomeObserver receives them on the UI thread.
      CinemaApiManager.getInstance().getService().getHomeCinemas().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CinemaHomeObserver(this));
   }

   /**
    * When offline, this shows a toast and returns true, and the click handlers below return early.
    */
   private boolean isNetworkUnavailable() {
      if(!NetworkUtils2.isNetworkAvailable(this.getActivity())) {
         ToastUtils.show(this.getActivity(), "网络未连接，请检查网络");
         return true;
      } else {
         return false;
      }
   }

   @OnClick({R.id.ll_loading})
   public void ll_loading(View view) {
      if(!NetworkUtils2.isNetworkAvailable(this.context)) {
         ToastUtils.show(this.context, "请检查网络链接");
      } else {
         this.loadData();
      }
   }

   @OnClick({R.id.change_city_layout})
   public void change_city(View view) {
      if(this.isNetworkUnavailable()) {
         return;
      }

      this.startActivity(new Intent(this.getActivity(), CitySelectActivity.class));
   }

   @OnClick({R.id.search_layout})
   public void to_search(View view) {
      if(this.isNetworkUnavailable()) {
         return;
      }

      Intent intent = new Intent(this.getActivity(), MovieSearchActivity.class);
      intent.putExtra("from_type", 2);
      this.startActivity(intent);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onNetEvent(CityEventInfo cityEventInfo) {
      if(!TextUtils.isEmpty(cityEventInfo.getCityName())) {
         this.cityTv.setText(cityEventInfo.getCityName());
         this.mErrorText.setText(this.getString(R.string.per_load_data));
         this.mLoadingLayout.setVisibility(View.VISIBLE);
         this.loadData();
      }

   }
}

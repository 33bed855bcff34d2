/*
 * Follows the life of a FlowMediaADView ad inside one search-result row. When the ad is shown, the
 * fragment's single adView is moved into this holder's container and an analytics event is logged.
 * A click logs another event. A close asks the fragment to show the ad again for the same AdInfo
 * and holder. A failure of all sources does nothing.
 */
package com.js.movie.ui.fragment;

import android.view.ViewGroup;

import com.js.movie.bean.AdInfo;
import com.js.movie.widget.FlowMediaADView;
import com.umeng.analytics.MobclickAgent;

class SearchAdListener implements FlowMediaADView.AdStateListener {
  final SearchFragment fragment;

  final SearchFragment.VideoAdapter.AdsHolder holder;

  final AdInfo info;

  SearchAdListener(SearchFragment fragment, SearchFragment.VideoAdapter.AdsHolder holder,
      AdInfo info) {
    this.fragment = fragment;
    this.holder = holder;
    this.info = info;
  }

  @Override
  public void onAdClicked(int position) {
    MobclickAgent.onEvent(fragment.getContext(), "search_result_click_ad");
  }

  @Override
  public void onAdClosed() {
    fragment.showAd(info, holder);
  }

  @Override
  public void onAllSourcesFailed() {
  }

  @Override
  public void onAdShown(int position) {
    // A View can have only one parent, so addView would throw if adView were still attached to
    // another row. Detaching it first lets one adView move between holders.
    if (fragment.adView.getParent() != null && fragment.adView instanceof ViewGroup) {
      ((ViewGroup) fragment.adView.getParent()).removeView(fragment.adView);
    }
    holder.mSearchResultAds.addView(fragment.adView);
    MobclickAgent.onEvent(fragment.getContext(), "search_result_ad_show");
  }
}

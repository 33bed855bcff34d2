/*
 * Ad state listener for a banner row in the live list. When the ad view reports it has been shown,
 * the row's outer container is cleared, given that ad view and made visible; the other events do
 * nothing.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import com.js.movie.widget.FlowMediaADView;

class GDTBannerListener implements FlowMediaADView.AdStateListener {
  final LiveFragment.LiveAdapter.GDTBanner banner;

  final FlowMediaADView view;

  GDTBannerListener(LiveFragment.LiveAdapter.GDTBanner banner, FlowMediaADView view) {
    this.banner = banner;
    this.view = view;
  }

  @Override
  public void onAdShown(int code) {
    // Clearing first keeps the container holding just this one ad view, even if onAdShown fires
    // more than once.
    banner.native_outer_view.removeAllViews();
    banner.native_outer_view.addView(view);
    banner.native_outer_view.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAllSourcesFailed() {
  }

  @Override
  public void onAdClicked(int code) {
  }

  @Override
  public void onAdClosed() {
  }
}

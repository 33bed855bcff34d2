/*
 * Relays load, render, click and close events for one ad source of the insert-screen popup. Each
 * event goes to the window and to its adListener when one is set, and most are logged as analytics
 * counts. The list, index and retry values are held only so that a load failure can hand them back
 * to loadNextSource.
 */
package com.js.movie.widget.pop;

import android.app.Activity;
import android.view.View;

import com.app.movie.AdEventListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class InsertScreenAdCallback implements AdEventListener {
  final InsertScreenADPopupWindow window;

  final Activity activity;

  final List adList;

  final int index;

  final int retry;

  InsertScreenAdCallback(InsertScreenADPopupWindow window, Activity activity, List adList,
      int index, int retry) {
    this.window = window;
    this.activity = activity;
    this.adList = adList;
    this.index = index;
    this.retry = retry;
  }

  @Override
  public void onLoadFailed(Object message) {
    MobclickAgent.onEvent(activity, "ad_tx_load_error_num");
    // Index and retry are passed on unchanged, so the choice of the next source is made entirely
    // inside loadNextSource.
    window.loadNextSource(activity, adList, index, retry);
  }

  @Override
  public void onLoaded() {
    if (window.adListener != null) window.adListener.onAdLoaded();
  }

  @Override
  public void onRendered() {
    // The close button is revealed when the ad renders, not when it loads.
    window.mIvInsertADClose.setVisibility(View.VISIBLE);
    MobclickAgent.onEvent(activity, "ad_insert_tx_show_num");
  }

  @Override
  public void onClosed(Object object) {
    if (window.adListener != null) window.adListener.onAdClosed();
  }

  @Override
  public void onClicked() {
    if (window.adListener != null) window.adListener.onAdClicked();
    MobclickAgent.onEvent(activity, "ad_insert_tx_click_num");
  }
}

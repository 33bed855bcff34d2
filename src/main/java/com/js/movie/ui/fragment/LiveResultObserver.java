/*
 * Turns the live channel response into the flat row list that the fragment's adapter shows. Each
 * group becomes a title row of type 1 followed by its own items, with one ad row of type 2 after
 * the first group when the fragment holds ad info. A bad code, null data or a stream error shows
 * the loading view with the retry message; completion stops the swipe refresh.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.live.LiveBean;
import com.js.movie.bean.live.LiveResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class LiveResultObserver implements Observer {
  final LiveFragment fragment;

  LiveResultObserver(LiveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object object) {
    handleLiveResult((LiveResult) object);
  }

  @Override
  public void onError(Throwable e) {
    fragment.showLoading("数据错误，点击重试");
  }

  @Override
  public void onComplete() {
    // The refresh layout is checked for null before refreshing is turned off.
    if (fragment.swipeRefreshLayout != null) {
      fragment.swipeRefreshLayout.setRefreshing(false);
    }
  }

  public void handleLiveResult(LiveResult result) {
    // Only code 1 counts as success; a null result falls through to the same message.
    if (result != null && result.getCode() == 1) {
      List<LiveResult.LiveItem> data = result.getData();
      if (data != null) {
        List<LiveBean> items = new ArrayList<>();
        // An empty data list skips the loop, but the loading view is still hidden and the adapter
        // gets an empty list.
        if (data.size() > 0) {
          for (int i = 0; i < data.size(); i++) {
            LiveResult.LiveItem item = data.get(i);
            LiveBean title = new LiveBean();
            title.setTitle(item.getTitle());
            title.setType(1);
            items.add(title);
            // The group's own beans are added as received, so their types come from the response.
            // With groups A (2 items) and B (1 item) and ad info present, the rows are title A,
            // a1, a2, ad, title B, b1.
            items.addAll(item.getData());
            // an ad entry follows the first group
            if (i == 0 && fragment.adInfo != null) {
              LiveBean ad = new LiveBean();
              ad.setType(2);
              items.add(ad);
            }
          }
        }
        fragment.hideLoading();
        fragment.adapter.setItems(items);
      } else {
        fragment.showLoading("数据错误，点击重试");
      }
    } else {
      fragment.showLoading("数据错误，点击重试");
    }
  }
}
